// Stands in for the Flutter engine object that holds its FlutterJNI.
package engine;

import io.flutter.embedding.engine.FlutterJNI;

public class EngineHost
{
    public final FlutterJNI jni;

    public EngineHost(FlutterJNI jni)
    {
        this.jni = jni;
    }
}
