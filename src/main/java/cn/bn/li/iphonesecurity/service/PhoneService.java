package cn.bn.li.iphonesecurity.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import cn.bn.li.iphonesecurity.R;

public class PhoneService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		if ("1".equals(intent.getStringExtra("tag"))) {
			final String maxValue=intent.getStringExtra("maxValue");
			final String email=getSharedPreferences("iphone", Context.MODE_PRIVATE).getString("email", "");
			new Thread() {
				public void run() {
					//把记录发到用户的邮箱
					try {
						Properties props=new Properties();
						props.put("mail.smtp.host", getString(R.string.smtp_host));
						props.put("mail.smtp.port", String.valueOf(getResources().getInteger(R.integer.smtp_port)));
						MimeMessage message=new MimeMessage(Session.getInstance(props));
						message.setFrom(new InternetAddress(getString(R.string.smtp_from)));
						message.setRecipient(Message.RecipientType.TO, new InternetAddress(email));
						message.setSubject("手机防盗", "UTF-8");
						message.setText(maxValue, "UTF-8");
						Transport.send(message);
					} catch (Exception e) {
						Log.e("PhoneService", "邮件发送失败", e);
					}
					stopSelf(startId);
				}
			}.start();
		} else {
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}
}
