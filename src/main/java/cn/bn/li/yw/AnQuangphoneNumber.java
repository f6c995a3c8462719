/*
 * Presents the account and anti-theft settings screen as a nine-row list, where each row has a
 * label, a status text and an action button. Saved state lives in the private "iphone"
 * preferences, and rows re-read it when tapped. onCreate copies the saved labels into three
 * parallel arrays, and SettingsAdapter reads those arrays to build the rows. Each row's button
 * runs one branch of a switch on its position. Point-gated actions (rows 7 and 8) rely on
 * pointTotal, which onResume refreshes through AppConnect.getPoints and getUpdatePoints stores.
 * Successful point actions start PhoneService with a summary string.
 */
package cn.bn.li.yw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.bn.li.iphonesecurity.Main;
import cn.bn.li.iphonesecurity.R;
import cn.bn.li.iphonesecurity.service.PhoneService;
import cn.bn.li.util.Utils;
import cn.waps.AppConnect;
import cn.waps.MiniAdView;
import cn.waps.UpdatePointsNotifier;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements UpdatePointsNotifier so that AppConnect can hand the point balance back to this
 * activity through getUpdatePoints or getUpdatePointsFailed.
 */
public class AnQuangphoneNumber extends Activity implements UpdatePointsNotifier{
	/**
	 * Opened in onCreate with MODE_PRIVATE. Every row handler reads its keys from here, so a value
	 * written by one row is seen by the others on their next tap.
	 */
	private SharedPreferences iponePreferences;
	/**
	 * One editor is shared by all rows. Each handler puts its values and then calls commit, which
	 * writes synchronously and returns whether the write succeeded.
	 */
	private SharedPreferences.Editor  editor;
	/**
	 * Textname, ButtName and text2Name are parallel arrays indexed by row position. getCount uses
	 * ButtName.length (9), so the other two arrays must have at least nine entries, or getView
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private String[] Textname={"用户名:","换卡通知:","安全手机:","Email:","密码修改:","远程协住:","指令备份:","远程功能:","积分换话费:"};
	private String[] ButtName={"销毁账号","开   启","添加电话","添加邮件","修   改","开启协住","备   份","激 活","兑   换"};
	private String[] text2Name={"","","","XXXXX@qq.com","******","注:开启后可以协住他人","","积分满100才能开启","300积分换1块钱话费"};
	private ListView listView;
	private String phoneNumber;
	private String emailname;
	/**
	 * Stays 0 until the first getUpdatePoints callback, so the point checks in rows 7 and 8 fail
	 * until the balance has arrived.
	 */
	private int pointTotal;
	private String currencyName;
	/**
	 * Set to the same value as pointTotal on every callback. It is used only as the "before"
	 * figure in the redemption messages.
	 */
	private int old;
	 /**
	  * The preferences must be read before setAdapter, because the adapter builds its rows from
	  * the arrays that these reads overwrite.
	  */
	 protected void onCreate(Bundle s) {
		super.onCreate(s);
		setContentView(R.layout.anquangphonenumber);
		mini();
		//读取SharedPreferments数据
		iponePreferences=super.getSharedPreferences("iphone", Context.MODE_PRIVATE);
		emailname = iponePreferences.getString("email", "");
		phoneNumber = iponePreferences.getString("phoneNumber", "");
		editor=iponePreferences.edit();
		// Restores the button and status labels that rows 1 and 7 saved, so a toggled state still
		// shows after a restart. The literal array values serve only as first-run defaults.
		ButtName[1]=iponePreferences.getString("changeCardStateButton", "开   启");
		text2Name[0]=iponePreferences.getString("user", "");
		text2Name[1]= iponePreferences.getString("changeCardState", "关闭状态");
		// Reads the same key as phoneNumber. The status text of row 2 therefore shows the stored
		// safety number, or stays empty when none is stored.
		text2Name[2]= iponePreferences.getString("phoneNumber", "");
		text2Name[3]= iponePreferences.getString("email", "XXXXX@qq.com");
		ButtName[7]= iponePreferences.getString("jihuo", "激 活");
		listView=(ListView) findViewById(R.id.list);
		// A new adapter is created once here. Later changes reach the screen by setting the row's
		// views directly, not by notifying the adapter.
		listView.setAdapter(new SettingsAdapter());
	}
		// 添加广告
		private void mini() {
			// The colours are set on the shared AppConnect instance before the MiniAdView is
			// created inside miniAdLinearLayout, so the ad draws with them.
			AppConnect.getInstance(this).setAdBackColor(
					Color.argb(50, 120, 240, 120));
			AppConnect.getInstance(this).setAdForeColor(Color.YELLOW);
			LinearLayout miniLayout = (LinearLayout) findViewById(R.id.miniAdLinearLayout);
			MiniAdView miniAdView = new MiniAdView(this, miniLayout);
			miniAdView.DisplayAd(10);
		}
		 public boolean onCreateOptionsMenu(Menu menu) {  
		        // Uses group 1, item id 1, order 1. onOptionsItemSelected recognises the item by
		        // that id of 1.
		        menu.add(1, 1, 1, "返回").setIcon( android.R.drawable.ic_menu_close_clear_cancel);      
		        return super.onCreateOptionsMenu(menu);  
		    }  
			 public boolean onOptionsItemSelected(MenuItem menu) {    
		         // Starts Main and then finishes this activity, so pressing back from Main does
		         // not return here. Any other item falls through to the default handling.
		         if(menu.getItemId()==1){  
		             Intent intent=new Intent(AnQuangphoneNumber.this,Main.class);  
		             this.startActivity(intent);  
		             this.finish();  
		         }              
		           
		           
		            return super.onOptionsItemSelected(menu);  
		        } 
			 /**
			  * Calls AppConnect's finalize for this context before the activity is torn down.
			  */
			 protected void onDestroy() {
					/* 结束应用 */
					AppConnect.getInstance(this).finalize();
					super.onDestroy();
				}
		 /**
		  * getItem and getItemId both return the position itself, because the rows carry no data
		  * objects. The content comes straight from the three arrays.
		  */
		 private final class SettingsAdapter extends BaseAdapter{

				@Override
				public int getCount() {
					return ButtName.length;
				}

				@Override
				public Object getItem(int position) {
					return position;
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(final int position, View convertView,
						ViewGroup parent) {
					// Inflates a new row on every call and never reuses convertView. This gives
					// each row its own button, textView2 and listener, which the handlers below
					// capture and update.
					convertView=LayoutInflater.from(AnQuangphoneNumber.this).inflate(R.layout.anquangphonenumber_list, null);
					final TextView textView=(TextView) convertView.findViewById(R.id.listview_user_t);
					textView.setText(Textname[position]);
					final TextView textView2=(TextView) convertView.findViewById(R.id.listView_user_Text);
					textView2.setText(text2Name[position]);
					final Button button=(Button) convertView.findViewById(R.id.listView_user_but);
					button.setText(ButtName[position]);
					button.setOnClickListener(new View.OnClickListener() {
						// The dialogs are held as listener fields so the negative buttons can
						// dismiss them. Each is assigned from create() before show(), so the field
						// is set by the time the user can press cancel.
						AlertDialog anQuangCodeDialog=null;
						AlertDialog emailDialog=null;
						AlertDialog passwordDialog=null;
						@Override
						public void onClick(View v) {
								// The case number is the row position, matching the index into
								// Textname, ButtName and text2Name.
								switch (position) {
								 //销毁
								case 0:
									//清除SharedPreferences数据
									editor.clear();
									boolean isWrite=editor.commit();
									if (isWrite) {
										Toast.makeText(AnQuangphoneNumber.this, "销毁用户成功", Toast.LENGTH_LONG).show();
									}
									
									break;
								//换卡通知
								case 1:
									// Re-reads the values here, not using the copies from
									// onCreate, because rows 2 and 3 may have saved a number or
									// email since the screen opened.
									emailname = iponePreferences.getString("email", "");
									phoneNumber = iponePreferences.getString("phoneNumber", "");
									if (phoneNumber!=null&&!phoneNumber.equals("")) {
										if (emailname!=null&&!emailname.equals("")) {
											// Toggles on the stored flag. When it is false, the
											// button shows the close label, the status shows on
											// and the flag becomes true; the next tap reverses all
											// three. The label keys are saved together with the
											// flag so onCreate restores them in step.
											boolean changeCard=iponePreferences.getBoolean("changeCard", false);
											if (!changeCard) {
												button.setText("关   闭");
												textView2.setText("开启状态");
												editor.putString("changeCardStateButton","关   闭");
												editor.putString("changeCardState","开启状态");
												editor.putBoolean("changeCard", true);
												editor.commit();
											}else {
												button.setText("开   启");
												textView2.setText("关闭状态");
												editor.putString("changeCardStateButton","开   启");
												editor.putString("changeCardState","关闭状态");
												editor.putBoolean("changeCard", false);
												editor.commit();
											}
										}else {
											Toast.makeText(AnQuangphoneNumber.this, "请输入邮箱", Toast.LENGTH_LONG).show();
										}
									}else {
										Toast.makeText(AnQuangphoneNumber.this, "请输入安全号码!!!", Toast.LENGTH_LONG).show();
									}
									break;
					
								//添加安全电话
								case 2:
									AlertDialog.Builder AnQuangCode=new AlertDialog.Builder(AnQuangphoneNumber.this);
									AnQuangCode.setTitle("请输入安全手机号");
									final LayoutInflater  inflater=LayoutInflater.from(AnQuangphoneNumber.this);
									View AnQuangCodeview=inflater.inflate(R.layout.anquangphonenumber_anquangcode, null);
									final EditText AnQuangCodePhone=(EditText) AnQuangCodeview.findViewById(R.id.anquangphonenumber_anquangcode_edPhone);
									AnQuangCode.setView(AnQuangCodeview);
									AnQuangCode.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Saves the trimmed number and then reads it back from
											// preferences into text2Name[2]. Later redraws of the
											// row therefore show the same value that was stored.
											if (AnQuangCodePhone.getText().toString().trim()!=null&&!AnQuangCodePhone.getText().toString().trim().equals("")) {
												//写入SharedPreferences
												editor.putString("phoneNumber", AnQuangCodePhone.getText().toString().trim());
												editor.commit();
												//给text2赋值
												text2Name[2]=iponePreferences.getString("phoneNumber","");
												textView2.setText(text2Name[2]);
										}else {
											Toast.makeText(AnQuangphoneNumber.this,"安全号码不能为空!!!", Toast.LENGTH_LONG).show();
										}
									
									}
										});
									AnQuangCode.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											anQuangCodeDialog.dismiss();
										}
									});
									anQuangCodeDialog=AnQuangCode.create();
									anQuangCodeDialog.show();
								
									break;
								//添加邮箱
								case 3:
									AlertDialog.Builder email=new AlertDialog.Builder(AnQuangphoneNumber.this);
									email.setTitle("请输入电子邮件");
									final LayoutInflater emailInflater=LayoutInflater.from(AnQuangphoneNumber.this);
									View emailView=emailInflater.inflate(R.layout.anquangphonenumber_email,null);
									final EditText emailEditText=(EditText) emailView.findViewById(R.id.anquangphonenumber_edEmail);
									email.setView(emailView);
									email.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											 if (emailEditText.getText().toString().trim()==null||emailEditText.getText().toString().trim().equals("")) {
												Toast.makeText(AnQuangphoneNumber.this, "邮箱为空!!!", Toast.LENGTH_LONG).show();
											}else {
												// Saves the trimmed input with the literal
												// mail-domain suffix appended, so the user types
												// only the part before it. The stored result also
												// becomes row 3's status text.
												editor.putString("email",emailEditText.getText().toString().trim()+"@qq.com");
												editor.commit();
												text2Name[3]= iponePreferences.getString("email", "");
												textView2.setText(text2Name[3]);
											}
										}
									});
									email.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
										
										public void onClick(DialogInterface dialog, int which) {
											emailDialog.dismiss();
										}
									});
									emailDialog=email.create();
									emailDialog.show();
									break;
									//修改密码
								case 4:
									final AlertDialog.Builder changePassword=new AlertDialog.Builder(AnQuangphoneNumber.this);
									changePassword.setTitle("密码修改");
									final LayoutInflater inflater2=LayoutInflater.from(AnQuangphoneNumber.this);
									View changeView=inflater2.inflate(R.layout.anquangphonenumber_changepassword,null);
									final EditText oldEditText=(EditText) changeView.findViewById(R.id.anquangphonenumber_edyuanPassword);
									final EditText newEditText=(EditText) changeView.findViewById(R.id.anquangphonenumber_ednewPassword);
									changePassword.setView(changeView);
									changePassword.setPositiveButton("修改", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// A change needs a non-empty old password, a non-empty
											// new password, and an old password equal to the
											// stored "password" value. The stored value defaults
											// to empty and an empty old password is already
											// rejected, so the change cannot succeed while no
											// password is stored.
											String oldPassword=oldEditText.getText().toString().trim();
											String newPassword=newEditText.getText().toString().trim();
											if (oldPassword!=null&&!oldPassword.equals("")) 
											{
													if (newPassword!=null&&!newPassword.equals("")) 
													{
														if (oldPassword.equals(iponePreferences.getString("password",""))) {
															editor.putString("password",newPassword);
															boolean changepw=editor.commit();
															if (changepw) {
																Toast.makeText(AnQuangphoneNumber.this, "更改密码成功!", Toast.LENGTH_LONG).show();
															}
														}else {
															Toast.makeText(AnQuangphoneNumber.this, "原密码不正确请从试!", Toast.LENGTH_LONG).show();
														}
													}else {
														Toast.makeText(AnQuangphoneNumber.this, "请输入新密码!", Toast.LENGTH_LONG).show();
													}
												}else {
													Toast.makeText(AnQuangphoneNumber.this, "请输入原密码!", Toast.LENGTH_LONG).show();
												}
										}
									});
									changePassword.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											passwordDialog.dismiss();
										}
									});
									passwordDialog=changePassword.create();
									passwordDialog.show();
									break;
								//远程协助
								
								case 5:
									// Only shows the insufficient-points message. It performs no
									// point check and changes nothing.
									Toast.makeText(AnQuangphoneNumber.this,"积分不足,请获取积分!",Toast.LENGTH_LONG).show();
									break;
									
								case 6:    //备份
									// A safety number must be stored before the dialog opens. The
									// window is then fixed at 190 by 265 pixels and shifted by -30
									// on y before show().
									phoneNumber = iponePreferences.getString("phoneNumber", "");
									if (phoneNumber!=null&&!phoneNumber.equals("")) {
										final Dialog codeBeiFeng=new Dialog(AnQuangphoneNumber.this,R.style.dialog);
										final LayoutInflater codeBeiFengInflater=LayoutInflater.from(AnQuangphoneNumber.this);
										final View codeBeiView=codeBeiFengInflater.inflate(R.layout.codebeifeng,null);
										codeBeiFeng.setContentView(codeBeiView);
										final Window window = codeBeiFeng.getWindow();
										WindowManager.LayoutParams lp = window.getAttributes();
										lp.width =190;
										lp.height = 265;
										lp.y = -30;
										window.setAttributes(lp);
										codeBeiFeng.show();
										// This local button belongs to the dialog's view and hides
										// the row button captured from getView inside this block.
										Button button=(Button) codeBeiView.findViewById(R.id.AnQuangphoneNumber_codebeifeng_but_send);
										button.setOnClickListener(new View.OnClickListener() {
											// A fixed list of remote command keywords. Pressing
											// send passes it to Utils.smsSend and then closes the
											// dialog.
											String data="备份远程协助指令: (1.数据备份:  beifen#),(2.销毁数据:  xiaohui#),(3.手机定位:  dingwei#),(4.密码重置:  114#),(5.开启防盗:  fangdao#),(6.呼叫转移:  hujiao#)";
											@Override
											public void onClick(View v) {
												Utils.smsSend(AnQuangphoneNumber.this, data);
												codeBeiFeng.dismiss();
											}
										});
									}else {
										Toast.makeText(AnQuangphoneNumber.this, "请输入安全号码!!!", Toast.LENGTH_LONG).show();
									}
									break;
								case 7:         //激 活服务
										// Activation needs a stored email and works at most once.
										// After the startjf flag is set, later taps only repeat
										// the success toast. Example: pointTotal 80 gives the
										// toast showing 80 and then the get-points dialog;
										// pointTotal 120 spends 100 and saves the flag.
										emailname = iponePreferences.getString("email", "");
										if (emailname!=null&&!emailname.equals("")) {
										if (iponePreferences.getBoolean("startjf", false)) {
											Toast.makeText(AnQuangphoneNumber.this,"亲!您以成功开启所有功能,请放心使用!", Toast.LENGTH_LONG).show();
										}else if (pointTotal>=100) {
											final Intent intent=new Intent(AnQuangphoneNumber.this,PhoneService.class);
											AppConnect.getInstance(AnQuangphoneNumber.this).spendPoints(100, AnQuangphoneNumber.this);
											button.setText("以激活");
											editor.putBoolean("startjf", true);
											// Saving the activated label lets onCreate show it on
											// the row's button after a restart.
											editor.putString("jihuo","以激活");
											editor.commit();
											// The trailing E adds the day-of-week name to the
											// formatted time. The same pattern is used in row 8.
											SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 E ");
											String timeName=dateFormat.format(new Date());
											String phoneid=iponePreferences.getString("phoneid", "");
											String data=iponePreferences.getString("phoneNumber", "");
											String user=iponePreferences.getString("user", "");
											data="防盗手机号: "+data+" 用户名: "+user+" 手机卡ID: "+phoneid+" 积活时间: "+timeName;
											// PhoneService receives the summary under "maxValue"
											// and the tag "1". Row 8 sends its redemption messages
											// with the same extras.
											intent.putExtra("maxValue", data);
											intent.putExtra("tag","1");
											startService(intent);
											Toast.makeText(AnQuangphoneNumber.this,"亲!您以成功开启所有功能,请放心使用!", Toast.LENGTH_LONG).show();
										}else {
											Toast.makeText(AnQuangphoneNumber.this,"积分不足,当前积分为:"+pointTotal,Toast.LENGTH_LONG).show();
									//获取积分
											showGetPointsDialog();
										}
										}else {
											Toast.makeText(AnQuangphoneNumber.this,"请在防盗设置里输入邮箱", Toast.LENGTH_LONG).show();
										}
									break;
								case 8:
									emailname = iponePreferences.getString("email", "");
									if (emailname!=null&&!emailname.equals("")) {
										// Redemption also requires a stored email. The dialog
										// offers four tiers as radio buttons, and the positive
										// button acts on the first checked tier in the order 300,
										// 500, 700, 1000.
										AlertDialog.Builder builderbb=new AlertDialog.Builder(AnQuangphoneNumber.this);
										builderbb.setTitle("请选择兑换等级");
										final LayoutInflater duihuanInflater=LayoutInflater.from(AnQuangphoneNumber.this);
										View duihuanView=duihuanInflater.inflate(R.layout.anquang_duhuan_dengji,null);
										final RadioButton dengji300=(RadioButton) duihuanView.findViewById(R.id.anquang_duhuan_dengji_300);
										final RadioButton dengji500=(RadioButton) duihuanView.findViewById(R.id.anquang_duhuan_dengji_500);
										final RadioButton dengji700=(RadioButton) duihuanView.findViewById(R.id.anquang_duhuan_dengji_700);
										final RadioButton dengji1000=(RadioButton) duihuanView.findViewById(R.id.anquang_duhuan_dengji_1000);
										builderbb.setView(duihuanView);
										builderbb.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
											
											@Override
											public void onClick(DialogInterface dialog, int which) {
												SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 E ");
												String timeName=dateFormat.format(new Date());
												String phoneid=iponePreferences.getString("phoneid", "");
												String data=iponePreferences.getString("phoneNumber", "");
												String user=iponePreferences.getString("user", "");
												final Intent intent=new Intent(AnQuangphoneNumber.this,PhoneService.class);
												// If no tier is checked, nothing happens. Example:
												// with pointTotal 450, choosing 500 opens the
												// get-points dialog. Choosing 300 spends 300 and
												// reports 450 before and 150 after, the after figure
												// being computed locally as pointTotal minus the
												// tier.
												if (dengji300.isChecked()) {
													if (pointTotal>=300) {
														data="防盗手机号: "+data+" 用户名: "+user+" 手机卡ID: "+phoneid+" 兑换300级别一次,兑换前积分:"+old+"  兑换后积分:  "+(pointTotal-300)+"  兑换时间: "+timeName;
														intent.putExtra("maxValue", data);
														AppConnect.getInstance(AnQuangphoneNumber.this).spendPoints(300, AnQuangphoneNumber.this);
														Toast.makeText(AnQuangphoneNumber.this, "兑换话费成功,我们将在24小时内为你充值,如有疑问请加QQ群:123456789",11).show();
														intent.putExtra("tag","1");
														startService(intent);
													}else {
														//获取积分
														showGetPointsDialog();
													}
												}else if (dengji500.isChecked())
												{
													if (pointTotal>=500) {
														data="防盗手机号: "+data+" 用户名: "+user+" 手机卡ID: "+phoneid+" 兑换500级别一次,兑换前积分:"+old+"  兑换后积分:  "+(pointTotal-500)+"  兑换时间: "+timeName;
														intent.putExtra("maxValue", data);
														AppConnect.getInstance(AnQuangphoneNumber.this).spendPoints(500, AnQuangphoneNumber.this);
														Toast.makeText(AnQuangphoneNumber.this, "兑换话费成功,我们将在24小时内为你充值,如有疑问请加QQ群:123456789",11).show();
														intent.putExtra("tag","1");
														startService(intent);
													}else {
														//获取积分
														showGetPointsDialog();
													}
												}else if (dengji700.isChecked()) {
												
													if (pointTotal>=700) {
														data="防盗手机号: "+data+" 用户名: "+user+" 手机卡ID: "+phoneid+" 兑换700级别一次,兑换前积分:"+old+"  兑换后积分:  "+(pointTotal-700)+"  兑换时间: "+timeName;
														intent.putExtra("maxValue", data);
														AppConnect.getInstance(AnQuangphoneNumber.this).spendPoints(700, AnQuangphoneNumber.this);
														Toast.makeText(AnQuangphoneNumber.this, "兑换话费成功,我们将在24小时内为你充值,如有疑问请加QQ群:123456789",11).show();
														intent.putExtra("tag","1");
														startService(intent);
													}else {
														//获取积分
														showGetPointsDialog();
													}
												}else if (dengji1000.isChecked()) {
													
													if (pointTotal>=1000) {
														data="防盗手机号: "+data+" 用户名: "+user+" 手机卡ID: "+phoneid+" 兑换1000级别一次,兑换前积分:"+old+"  兑换后积分:  "+(pointTotal-1000)+"  兑换时间: "+timeName;
														intent.putExtra("maxValue", data);
														Toast.makeText(AnQuangphoneNumber.this, "兑换话费成功,我们将在24小时内为你充值,如有疑问请加QQ群:123456789",11).show();
														AppConnect.getInstance(AnQuangphoneNumber.this).spendPoints(1000, AnQuangphoneNumber.this);
														intent.putExtra("tag","1");
														startService(intent);
													}else {
														//获取积分
														showGetPointsDialog();
													}
												}
											}

											
										});
										builderbb.create();
										builderbb.show();
									}else {
										Toast.makeText(AnQuangphoneNumber.this, "请在防盗设置里输入邮箱", Toast.LENGTH_LONG).show();
									}
									break;
								}
						}
						
						// Shared by rows 7 and 8 whenever the balance is too low. Its single
						// button opens the AppConnect offers list, where the user can earn points.
						private void showGetPointsDialog() {
							AlertDialog.Builder buzhu=new AlertDialog.Builder(AnQuangphoneNumber.this);
							buzhu.setTitle("积份不足,请获取积分!");
							buzhu.setPositiveButton("获取积分",new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									AppConnect.getInstance(AnQuangphoneNumber.this).showOffers(AnQuangphoneNumber.this);
								}
							});
							buzhu.create().show();
						}
						
					});
					
					
					
					
					return convertView;
				}
				
			}
		@Override
		public void getUpdatePoints(String currencyName, int pointTotal) {
			this.currencyName = currencyName;
			this.pointTotal = pointTotal;
			this.old=pointTotal;
		}

		@Override
		public void getUpdatePointsFailed(String error) {
			
			
		}
		@Override
		protected void onResume() {
			AppConnect.getInstance(this).getPoints(this);
			super.onResume();
			}


}
