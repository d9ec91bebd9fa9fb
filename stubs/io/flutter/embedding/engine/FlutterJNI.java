// Stands in for Flutter's FlutterJNI; the engine is absent, so calls are only logged and kept.
package io.flutter.embedding.engine;

import android.util.Log;

import io.flutter.view.d;

import java.io.Serializable;

public class FlutterJNI
{
    public int lastNodeId;
    public d lastAction;
    public Serializable lastArgs;

    public void dispatchSemanticsAction(int nodeId, d action)
    {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, d action, Serializable args)
    {
        Log.d("FlutterJNI", "dispatchSemanticsAction " + nodeId + " " + action + " " + args);
        lastNodeId = nodeId;
        lastAction = action;
        lastArgs = args;
    }

    public void prefetchDefaultFontManager()
    {
        Log.d("FlutterJNI", "prefetchDefaultFontManager");
    }
}
