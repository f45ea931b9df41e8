// Stand-in for shadowsocks' VpnRequestActivity: a plain Activity.
package com.github.shadowsocks;

import android.app.Activity;

/**
 * Does nothing, while the shadowsocks activity asks for VPN permission and then starts the
 * service.
 */
public class VpnRequestActivity extends Activity {
}
