/*
 * Declares the app's Android activity, with all behaviour inherited from Capacitor's
 * BridgeActivity.
 */
package de.quabelia.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
