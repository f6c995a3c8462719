package cn.bn.li.util;

import android.content.Context;
import android.telephony.SmsManager;

public class Utils {
	//给安全手机发短信,长短信分条发送
	public static void smsSend(Context context, String data) {
		String phoneNumber=context.getSharedPreferences("iphone", Context.MODE_PRIVATE).getString("phoneNumber", "");
		SmsManager smsManager=SmsManager.getDefault();
		smsManager.sendMultipartTextMessage(phoneNumber, null, smsManager.divideMessage(data), null, null);
	}
}
