// Stands in for the measurement SDK's script interpreter part: the evaluator.
package eval;

import app.permissions.PermissionHandler;

import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;

/**
 * References resolve in the scope; "var" declares, "assign" assigns (both give undefined) and
 * "return" gives an f_2. Other values evaluate to themselves.
 */
public final class Evaluator
{
    /** The level is not used by the stand-in. */
    public Evaluator(int level)
    {
    }

    public n_2 evaluate(PermissionHandler scope, n_2 value)
    {
        if (value instanceof m_2) {
            return scope.resolve(((m_2) value).name);
        }
        if (!(value instanceof o_2)) {
            return value;
        }
        o_2 command = (o_2) value;
        switch (command.name) {
            case "var":
                scope.declare(((m_2) command.args[0]).name, evaluate(scope, command.args[1]));
                return n_2.b;
            case "assign":
                scope.assign(((m_2) command.args[0]).name, evaluate(scope, command.args[1]));
                return n_2.b;
            case "return":
                return new f_2(evaluate(scope, command.args[0]));
            default:
                throw new IllegalArgumentException("Unknown command " + command.name);
        }
    }
}
