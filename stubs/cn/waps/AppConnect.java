// Stand-in for the cn.waps ad and offer-wall SDK, which no registry serves. It holds the points balance
// on this device only: it starts at 0 (unpaid), spends only what it holds, and nothing but a test's own
// call to awardPoints gives points. Its offer wall is a toast.
package cn.waps;

import android.content.Context;
import android.widget.Toast;

public class AppConnect {
	private static AppConnect instance;
	private final Context application;
	private int points;
	int adBackColor;
	int adForeColor;

	private AppConnect(Context application) {
		this.application = application;
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null || instance.application != context.getApplicationContext()) {
			instance = new AppConnect(context.getApplicationContext());
		}
		return instance;
	}

	public void setAdBackColor(int color) {
		adBackColor = color;
	}

	public void setAdForeColor(int color) {
		adForeColor = color;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("积分不足");
			return;
		}
		points -= amount;
		getPoints(notifier);
	}

	public void awardPoints(int amount) {
		points += amount;
	}

	public void showOffers(Context context) {
		Toast.makeText(context, "积分墙", Toast.LENGTH_LONG).show();
	}

	// also run by the garbage collector on a replaced instance: it closes only its own session
	public void finalize() {
		if (instance == this) {
			instance = null;
		}
	}
}
