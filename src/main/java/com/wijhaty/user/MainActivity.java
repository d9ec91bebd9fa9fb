/*
 * Starts the app's screen. onCreate registers a back callback and creates the engine messenger, a
 * FlutterJNI and a PermissionRequester, then puts a PermissionHandler on the permissions method
 * channel and builds three more PermissionHandler channels on the messenger. The permission and
 * activity results Android delivers here go to the same requester, which answers once no requests
 * are pending. requester is set in onCreate and used by the result callbacks.
 */
package com.wijhaty.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import app.dispatch.BackInvokedAdapter;
import app.permissions.PermissionHandler;

import channel.CallChannel;
import channel.StandardCallCodec;

import engine.EngineMessenger;

import handler.PermissionRequester;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * The app's start. It registers the back callback, makes the engine messenger and on it the
 * permissions channel and the three system channels.
 */
public class MainActivity extends Activity
{
    public EngineMessenger messenger;
    public FlutterJNI flutterJNI;
    public PermissionRequester requester;
    public PermissionHandler accessibilityChannel;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers at default priority a kind 1 BackInvokedAdapter that holds this activity.
        getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokedAdapter(1, this));
        messenger = new EngineMessenger();
        flutterJNI = new FlutterJNI();
        requester = new PermissionRequester(this);
        CallChannel permissionsChannel = new CallChannel(messenger, "flutter.baseflow.com/permissions/methods", StandardCallCodec.INSTANCE);
        // setCallHandler wraps the handler so that each call is decoded with StandardCallCodec and
        // answered through a PendingResult; requester must exist first because the handler is
        // given it.
        permissionsChannel.setCallHandler(new PermissionHandler(this, null, requester, null));
        accessibilityChannel = new PermissionHandler(messenger, flutterJNI);
        PermissionHandler processTextChannel = new PermissionHandler(messenger, getPackageManager());
        PermissionHandler deferredComponentsChannel = new PermissionHandler(messenger);
    }

    public void handleBackPress()
    {
        onBackPressed();
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first; the requester then takes only request code 24 and ignores the
        // rest.
        requester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings-screen request codes 209 to 214 are handled by the requester.
        requester.onActivityResult(requestCode, resultCode, data);
    }
}
