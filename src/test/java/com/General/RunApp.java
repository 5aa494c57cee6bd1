package com.General;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app at 480x800 and writes its screen to target/run/screen-0.png, then applies the
 * touches of the system property "touches", separated by ';' — "tap:x,y", "swipe:x1,y1,x2,y2"
 * (also a drag), "back", "wait:seconds" — and writes screen-N.png after each. Not part of the
 * normal test run: mvn -q test -Dtest=RunApp -Dtouches="tap:240,640".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class RunApp {
	@Test
	public void run() throws IOException{
		AppDriver app=new AppDriver();
		new File("target/run").mkdirs();
		save(app.screen(),0);
		String touches=System.getProperty("touches","");
		int n=0;
		for (String touch:touches.split(";")){
			if (touch.isEmpty()) continue;
			String[] parts=touch.split(":");
			String[] args=parts.length>1?parts[1].split(","):new String[0];
			float[] v=new float[args.length];
			for (int i=0;i<args.length;i++) v[i]=Float.parseFloat(args[i]);
			if (parts[0].equals("tap")) app.tap(v[0],v[1]);
			else if (parts[0].equals("swipe")) app.swipe(v[0],v[1],v[2],v[3]);
			else if (parts[0].equals("back")) app.back();
			else if (parts[0].equals("wait")) app.waitSeconds((int)v[0]);
			else throw new IllegalArgumentException("unknown touch "+touch);
			if (app.activity.isFinishing()) break;
			save(app.screen(),++n);
		}
	}

	private void save(Bitmap screen,int n) throws IOException{
		File file=new File("target/run/screen-"+n+".png");
		try (FileOutputStream out=new FileOutputStream(file)){
			screen.compress(Bitmap.CompressFormat.PNG,100,out);
		}
		System.out.println("screen "+n+": "+file.getAbsolutePath());
	}
}
