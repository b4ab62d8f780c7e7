/*
 * Android entry activity that inherits all behavior from Capacitor's BridgeActivity, overriding
 * nothing.
 */
package de.pribetec.ackerwetter;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
