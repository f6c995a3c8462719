package cn.bn.li.yw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.telephony.ISms;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.bn.li.iphonesecurity.Main;
import cn.bn.li.iphonesecurity.R;
import cn.bn.li.iphonesecurity.service.PhoneService;
import cn.waps.AppConnect;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class AnQuangphoneNumberTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences iphone = app.getSharedPreferences("iphone", Context.MODE_PRIVATE);
	private GreenMail greenMail;
	private ActivityController<AnQuangphoneNumber> controller;
	private AnQuangphoneNumber screen;

	@Before
	public void setUp() {
		greenMail = new GreenMail(ServerSetupTest.SMTP);
		greenMail.start();
		ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDeepProxy(ISms.class));
	}

	@After
	public void tearDown() {
		greenMail.stop();
	}

	// 像桌面启动器一样: 启动清单里的启动Activity, 点按钮进入设置界面
	@SuppressWarnings("unchecked")
	private void open() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
		((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
		Intent settings = shadowOf(main).getNextStartedActivity();
		controller = Robolectric.buildActivity(AnQuangphoneNumber.class, settings).setup();
		screen = controller.get();
	}

	private View row(int position) {
		return ((ListView) screen.findViewById(R.id.list)).getChildAt(position);
	}

	private String rowValue(int position) {
		return ((TextView) row(position).findViewById(R.id.listView_user_Text)).getText().toString();
	}

	private String buttonText(int position) {
		return ((TextView) row(position).findViewById(R.id.listView_user_but)).getText().toString();
	}

	private void click(int position) {
		row(position).findViewById(R.id.listView_user_but).performClick();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void type(int id, String text) {
		((EditText) dialog().findViewById(id)).setText(text);
	}

	private static void ok() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private void points(int amount) {
		AppConnect.getInstance(app).awardPoints(amount);
	}

	private MimeMessage runStartedService() throws Exception {
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(PhoneService.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("tag"));
		PhoneService service = Robolectric.buildService(PhoneService.class, intent).create().startCommand(0, 1).get();
		assertTrue(greenMail.waitForIncomingEmail(10000, 1));
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(50);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertEquals(iphone.getString("email", ""), mail.getAllRecipients()[0].toString());
		assertEquals(intent.getStringExtra("maxValue").trim(), mail.getContent().toString().trim());
		return mail;
	}

	@Test
	public void startOpensTheSettingsScreenWithNineRowsAndTheAd() throws Exception {
		iphone.edit().putString("phoneNumber", "13800000000").commit();
		open();
		assertEquals(9, ((ListView) screen.findViewById(R.id.list)).getChildCount());
		assertEquals("用户名:", ((TextView) row(0).findViewById(R.id.listview_user_t)).getText().toString());
		assertEquals("13800000000", rowValue(2));
		assertEquals("兑   换", buttonText(8));
		assertEquals(1, ((ViewGroup) screen.findViewById(R.id.miniAdLinearLayout)).getChildCount());
		// 保存界面截图
		View decor = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void destroyAccountClearsThePreferences() throws Exception {
		iphone.edit().putString("phoneNumber", "13800000000").putString("password", "111").commit();
		open();
		click(0);
		assertTrue(iphone.getAll().isEmpty());
		assertEquals("销毁用户成功", toast());
	}

	@Test
	public void changeCardNoticeNeedsPhoneAndEmailThenFlips() throws Exception {
		open();
		click(1);
		assertEquals("请输入安全号码!!!", toast());
		iphone.edit().putString("phoneNumber", "13800000000").commit();
		click(1);
		assertEquals("请输入邮箱", toast());
		iphone.edit().putString("email", "12345@qq.com").commit();
		click(1);
		assertEquals("关   闭", buttonText(1));
		assertEquals("开启状态", rowValue(1));
		assertEquals("关   闭", iphone.getString("changeCardStateButton", ""));
		assertEquals("开启状态", iphone.getString("changeCardState", ""));
		assertTrue(iphone.getBoolean("changeCard", false));
		click(1);
		assertEquals("开   启", buttonText(1));
		assertEquals("关闭状态", rowValue(1));
		assertFalse(iphone.getBoolean("changeCard", true));
	}

	@Test
	public void addPhoneStoresItShowsItAndTheBackupUsesIt() throws Exception {
		open();
		click(2);
		ok();
		assertEquals("安全号码不能为空!!!", toast());
		assertFalse(iphone.contains("phoneNumber"));
		click(2);
		type(R.id.anquangphonenumber_anquangcode_edPhone, " 13800000000 ");
		ok();
		assertEquals("13800000000", iphone.getString("phoneNumber", ""));
		assertEquals("13800000000", rowValue(2));
		click(6);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void addEmailStoresItShowsItAndTheExchangeUsesIt() throws Exception {
		open();
		click(3);
		ok();
		assertEquals("邮箱为空!!!", toast());
		assertFalse(iphone.contains("email"));
		click(3);
		type(R.id.anquangphonenumber_edEmail, "12345");
		ok();
		assertEquals("12345@qq.com", iphone.getString("email", ""));
		assertEquals("12345@qq.com", rowValue(3));
		click(8);
		assertTrue(dialog().findViewById(R.id.anquang_duhuan_dengji_300).isShown());
	}

	@Test
	public void changePasswordChecksBothFieldsAndTheOldPassword() throws Exception {
		iphone.edit().putString("password", "111").commit();
		open();
		String[][] cases = {{"", "222", "请输入原密码!"}, {"111", "", "请输入新密码!"}, {"000", "222", "原密码不正确请从试!"}, {"111", "222", "更改密码成功!"}};
		for (String[] c : cases) {
			click(4);
			type(R.id.anquangphonenumber_edyuanPassword, c[0]);
			type(R.id.anquangphonenumber_ednewPassword, c[1]);
			ok();
			assertEquals(c[2], toast());
		}
		assertEquals("222", iphone.getString("password", ""));
	}

	@Test
	public void remoteHelpAsksForPoints() throws Exception {
		open();
		click(5);
		assertEquals("积分不足,请获取积分!", toast());
	}

	@Test
	public void backupTextsTheCommandsToTheSafetyPhone() throws Exception {
		open();
		click(6);
		assertEquals("请输入安全号码!!!", toast());
		iphone.edit().putString("phoneNumber", "13800000000").commit();
		open();
		click(6);
		Dialog backup = ShadowDialog.getLatestDialog();
		backup.findViewById(R.id.AnQuangphoneNumber_codebeifeng_but_send).performClick();
		assertFalse(backup.isShowing());
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("13800000000", sms.getDestinationAddress());
		assertTrue(sms.getParts().size() > 1);
		assertTrue(String.join("", sms.getParts()).contains("(6.呼叫转移:  hujiao#)"));
		click(0);
		click(6);
		assertEquals("请输入安全号码!!!", toast());
	}

	@Test
	public void activateNeedsEmailAndHundredPointsThenMailsTheRecordOnce() throws Exception {
		open();
		click(7);
		assertEquals("请在防盗设置里输入邮箱", toast());
		iphone.edit().putString("email", "12345@qq.com").putString("phoneNumber", "13800000000").commit();
		open();
		click(7);
		assertEquals("积分不足,当前积分为:0", toast());
		ok();
		assertEquals("积分墙", toast());
		points(150);
		controller.pause().resume();
		click(7);
		assertEquals("以激活", buttonText(7));
		assertEquals("以激活", iphone.getString("jihuo", ""));
		assertTrue(iphone.getBoolean("startjf", false));
		assertTrue(runStartedService().getContent().toString().startsWith("防盗手机号: 13800000000"));
		click(7);
		assertEquals("亲!您以成功开启所有功能,请放心使用!", toast());
		assertNull(shadowOf(app).getNextStartedService());
		click(0);
		click(7);
		assertEquals("请在防盗设置里输入邮箱", toast());
	}

	@Test
	public void exchangeSpendsThePointsOfTheLevelAndMailsTheRecord() throws Exception {
		open();
		click(8);
		assertEquals("请在防盗设置里输入邮箱", toast());
		iphone.edit().putString("email", "12345@qq.com").commit();
		points(600);
		open();
		click(8);
		dialog().findViewById(R.id.anquang_duhuan_dengji_500).performClick();
		ok();
		assertTrue(toast().startsWith("兑换话费成功"));
		assertTrue(runStartedService().getContent().toString().contains("兑换500级别一次,兑换前积分:600  兑换后积分:  100"));
		click(8);
		ok();
		assertEquals("积份不足,请获取积分!", shadowOf(dialog()).getTitle());
		assertNull(shadowOf(app).getNextStartedService());
		click(0);
		click(8);
		assertEquals("请在防盗设置里输入邮箱", toast());
	}

	@Test
	public void menuBackReturnsToMainAndClosingEndsTheAdSession() throws Exception {
		open();
		AppConnect session = AppConnect.getInstance(app);
		shadowOf(screen).clickMenuItem(1);
		assertEquals(Main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		controller.destroy();
		assertNotSame(session, AppConnect.getInstance(app));
	}
}
