// Stand-in for the cn.waps ad and offer-wall SDK, which no registry serves: shows a plain ad placeholder, fetches no ad.
package cn.waps;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MiniAdView {
	private final Context context;
	private final LinearLayout layout;

	public MiniAdView(Context context, LinearLayout layout) {
		this.context = context;
		this.layout = layout;
	}

	public void DisplayAd(int seconds) {
		AppConnect connect = AppConnect.getInstance(context);
		TextView ad = new TextView(context);
		ad.setText("广告");
		ad.setBackgroundColor(connect.adBackColor);
		ad.setTextColor(connect.adForeColor);
		layout.addView(ad, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
