// Stand-in for the cn.waps ad and offer-wall SDK, which no registry serves: the callback for the points balance.
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
