// Stand-in of the StartApp SDK, which is not served here: it remembers nothing and calls nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId,
			boolean returnAds) {
	}
}
