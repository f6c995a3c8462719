package cn.bn.li.iphonesecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.bn.li.yw.AnQuangphoneNumber;

public class Main extends Activity {
	protected void onCreate(Bundle s) {
		super.onCreate(s);
		Button button=new Button(this);
		button.setText("防盗设置");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Main.this,AnQuangphoneNumber.class));
			}
		});
		setContentView(button);
	}
}
