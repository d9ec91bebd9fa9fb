package transitions;

import android.os.Bundle;

public final class LoaderState
{
    public Bundle savedState;
}
