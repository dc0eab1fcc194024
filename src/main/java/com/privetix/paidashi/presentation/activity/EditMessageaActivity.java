/*
 * Shows the current user's profile (avatar, nickname, gender, masked phone and ID) and lets the
 * user change the nickname, gender and avatar through dialogs that send requests with the injected
 * HTTP client. onInjectView finds the views and fills them from userInfo through refreshUserInfo,
 * and afterInjectView attaches the row click listeners. onResume refreshes the rows again. Before
 * each request the code shows sendLayout and sets updating, and the dialog openers refuse to run
 * while updating is true. Avatar images come back from MediaPicker through onActivityResult2, then
 * are decoded, JPEG-compressed, Base64-encoded and posted.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.activity.picker.MediaPicker;
import com.privetix.paidashi.presentation.component.subscaleimageview.MyCostomProgess;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.util.PermissionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class EditMessageaActivity extends InjectingActivity {

	@Inject DialogBuilder dialogHelper;
	@Inject public UserInfo userInfo;
	@Inject SimpleHttpClient httpClient;
	
	@Inject HttpParamsFactory httpParamsFactory;

	TextView nameText;
	TextView sexText;
	private TextView phoneText;
	ImageView avatarImage;
	private LinearLayout headLayout, nameLayout, sexLayout, passwordLayout, phoneLayout, privetixIdLayout;
	private TextView privetixIdText;
	LinearLayout sendLayout;
	private MyCostomProgess sendingProgress;
	private final int requestNameCode = 1001,requestSexCode = 1002,requestAvatarCode = 1003;
	
	private static final int MAX_IMAGE_WIDTH = 720;
	private static final int MAX_IMAGE_HEIGHT = 720;
	
	/**
	 * Set to true just before a profile request is sent. While it is true, the dialog openers and
	 * openPasswordOrLogin show a please-wait toast and return. The code here clears it only on the
	 * encoding and bitmap failure paths.
	 */
	boolean updating = false;
	private boolean hasPendingChange = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editdata_layout);
	}

	DisplayImageOptions avatarDisplayOptions;
	
	@Override
	public void onInjectView(View contentView) {
		super.onInjectView(contentView);

		// RGB_565 uses 2 bytes per pixel instead of 4. A corner radius of 180 px rounds a square
		// avatar up to 360 px wide into a full circle.
		avatarDisplayOptions = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.displayer(new RoundedBitmapDisplayer(180))
		.build();
		
		headLayout = (LinearLayout) contentView.findViewById(R.id.ll_head);
		nameLayout = (LinearLayout) contentView.findViewById(R.id.ll_name);
		sexLayout = (LinearLayout) contentView.findViewById(R.id.ll_sex);
		passwordLayout = (LinearLayout) contentView.findViewById(R.id.ll_change_password);
		phoneLayout = (LinearLayout) contentView.findViewById(R.id.ll_phone);
		privetixIdLayout = (LinearLayout)contentView.findViewById(R.id.ll_privetix_id);
		
		nameText = (TextView) contentView.findViewById(R.id.tv_name);
		sexText = (TextView) contentView.findViewById(R.id.tv_sex);
		phoneText = (TextView) contentView.findViewById(R.id.tv_phone);
		privetixIdText = (TextView) contentView.findViewById(R.id.tv_privetix_id);
		avatarImage = (ImageView) contentView.findViewById(R.id.img_avatar);
		sendingProgress = (MyCostomProgess) contentView.findViewById(R.id.sending);
		sendLayout = (LinearLayout) contentView.findViewById(R.id.ll_send_view);
		
		// The views were only just looked up, so this is the first point where they can be filled.
		// onResume repeats the call so the rows match userInfo each time the screen returns to the
		// front.
		refreshUserInfo();
	}
	
	@Override
	public void afterInjectView(View contentView) {
		super.afterInjectView(contentView);
		headLayout.setOnClickListener(new AvatarClickListener(this));
		nameLayout.setOnClickListener(new NameClickListener(this));
		sexLayout.setOnClickListener(new SexClickListener(this));
		passwordLayout.setOnClickListener(new PasswordClickListener(this));
		phoneLayout.setOnClickListener(new PhoneClickListener(this));
		privetixIdLayout.setOnClickListener(new PrivetixIdClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUserInfo();
	}
	
	private void refreshUserInfo(){
		// An empty thumb leaves avatarImage as it was instead of loading anything.
		String avatar = userInfo.getThumb();
		if (!TextUtils.isEmpty(avatar)) {
			
			ImageLoader.getInstance().displayImage(avatar, avatarImage, avatarDisplayOptions);
		}
		
		nameText.setText(userInfo.getNickname() + "");
		// Codes map 1 to the male label, 2 to the female label and 0 to the undisclosed label. Any
		// other value, such as the -1 that changeSex sends for an unmatched label, falls through
		// to the unknown label.
		String sex = "未知";
		if(userInfo.getGender() == 1) {
			sex = "男";
		}else if(userInfo.getGender() == 2) {
			sex = "女";
		} else if(userInfo.getGender() == 0){
			sex = "保密";
		} 
		sexText.setText(sex);
		
		// An empty masked mobile string shows the not-bound label in place of a number.
		phoneText.setText(TextUtils.isEmpty(userInfo.getMobileMdStr()) ? "未绑定" : userInfo.getMobileMdStr() + "");
		privetixIdText.setText(userInfo.getBid() + "");
	}
	
	final void showChangeNameDialog() {
		if(updating) {
			ToastUtil.showSuperToast(this, "信息修改中,请稍后...");
			return;
		}
		// The EditText starts with the nickname currently shown, and NameTextWatcher receives the
		// counter TextView to update as the user types. The EditText is also passed to
		// NameDialogCallback, so the confirm handler can read the typed value.
		View contentView = View.inflate(this, R.layout.view_change_name, null);
		EditText editText = (EditText) contentView.findViewById(R.id.et_name);
		TextView textView = (TextView) contentView.findViewById(R.id.tv_text_number); 
		
		if(!TextUtils.isEmpty(nameText.getText())){
			editText.setText(nameText.getText());
		}
		editText.addTextChangedListener(new NameTextWatcher(this, textView));
		DialogUtils.buildConfirmCentered(dialogHelper, "修改昵称", null, contentView, new String[]{getString(R.string.yes), "取消"}, null, true, false, new NameDialogCallback(this, editText));
	}
	
	/**
	 * Removes only ASCII spaces, so "a b" is sent as "ab", then percent-encodes the rest as UTF-8
	 * so non-ASCII nicknames stay valid in the query string. If encoding fails, the overlay and
	 * flag are reset so the screen does not stay locked.
	 */
	void updateNickname(String nickname){

		try {
			sendLayout.setVisibility(View.VISIBLE);
			updating = true;
			nickname =URLEncoder.encode(nickname.replaceAll(" ", ""), "utf-8");
			httpClient.getAsyncWithParams("https://m.privetix.com/mobile/apps/home.php?action=modityInfo&nickname=" + nickname, null, new NicknameCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			sendLayout.setVisibility(View.GONE);
			updating = false;
		}
		
	}
	
	final void showChangeSexDialog() {
		if(updating) {
			ToastUtil.showSuperToast(this, "信息修改中,请稍后...");
			return;
		}
		
		View contentView = View.inflate(this, R.layout.view_change_sex, null);
		TextView tvMan = (TextView) contentView.findViewById(R.id.tv_man);
		TextView tvWoman = (TextView) contentView.findViewById(R.id.tv_woman);

		tvMan.setOnClickListener(new ManClickListener(this, tvMan));
		tvWoman.setOnClickListener(new WomanClickListener(this, tvWoman));
		// Stored in the dialog field so changeSex can close it through dismissDialog before it
		// sends its request.
		dialog = new CustomDialog.Builder().setView(contentView).applyWidth(LayoutParams.MATCH_PARENT)
		.applyCancelable(true).applyClickToDismiss(true).applyCancelCallback(new EmptyCallback(this)).build(this).showDialog();
	}
	
	/**
	 * Holds whichever CustomDialog was built last, either the gender dialog or the avatar dialog,
	 * and each opener overwrites it. The nickname dialog is built through DialogUtils and is not
	 * stored here.
	 */
	private CustomDialog dialog;

	final void showChangeAvatarDialog() {
		if(updating) {
			ToastUtil.showSuperToast(this, "信息修改中,请稍后...");
			return;
		}
		
		View contentView = View.inflate(this, R.layout.view_change_avatar, null);
		TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
		TextView tvSelect = (TextView) contentView.findViewById(R.id.tv_select_photo);
		TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);

		tvPhoto.setOnClickListener(new TakePhotoClickListener(this));
		tvSelect.setOnClickListener(new SelectPhotoClickListener(this));
		tvCancle.setOnClickListener(new CancelClickListener(this));
		// Anchored to the bottom of the screen at full width, offering camera, gallery and cancel.
		dialog = new CustomDialog.Builder().setView(contentView).applyWidth(LayoutParams.MATCH_PARENT)
				.applyCancelable(true).applyClickToDismiss(true).applyGravity(Gravity.BOTTOM).applyCancelCallback(new EmptyCallbackAlt(this)).build(this).showDialog();
	}
	
	private static final int REQUEST_CAMERA_PERMISSION = 1;
	final void takePhotoWithPermission(){
		// The && short-circuits, so write-storage permission is requested only once the camera
		// check returns true. Capture starts here only when both checks return true.
		if(PermissionUtils.requestCameraPermission(this)&&(PermissionUtils.requestWriteStoragePermission(this))){
			MediaPicker.getInstance().capturePhoto(getContainerActivity());
		}
	}
	
	private static final int REQUEST_STORAGE_PERMISSION = 2;
	final void pickPhotoWithPermission(){
		// Gallery picking starts here only when the read check returns true.
		if(PermissionUtils.requestReadStoragePermission(this)){
			MediaPicker.getInstance().pickImage(getContainerActivity());
		}
	}
		
	/**
	 * Maps the two recognised labels to 1 and 2. Any other string leaves gender at -1, and that
	 * value is still sent. SexUpdateCallback receives both the code and the label.
	 */
	final void changeSex(String sex) {
		int gender = -1;
		if("男".equals(sex)) {
			gender = 1;
		}else if("女".equals(sex)) {
			gender = 2;
		}
		dismissDialog();
		
		sendLayout.setVisibility(View.VISIBLE);
		updating = true;
		httpClient.getAsyncWithParams("https://m.privetix.com/mobile/apps/home.php?action=modityGender&gender=" + gender, null, new SexUpdateCallback(this, gender, sex));
	}
	
	final void uploadAvatarFromFile(String imagePath){
		// A null path does nothing. decodeFile returns null for an unreadable file, in which case
		// uploadAvatar does nothing either and no overlay appears.
		if(imagePath != null){
		
			try {
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
				uploadAvatar(bitmap);
			} catch (Exception e) {
				sendLayout.setVisibility(View.GONE);
				updating = false;
				ToastUtil.showSuperToast(this, "获取裁剪后出现异常");
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Compresses at JPEG quality 100, then Base64-encodes with DEFAULT flags, which wrap lines at
	 * 76 characters and grow the data by about 4/3, so 300 KB of JPEG becomes roughly 400 KB of
	 * text. The text is posted as the "icon" form field. Any exception clears the overlay and flag
	 * so the user can retry.
	 */
	private void uploadAvatar(Bitmap bitmap) {
		if (bitmap != null) {
			try {
				sendLayout.setVisibility(View.VISIBLE);
				updating = true;
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();  
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				outputStream.flush();
				outputStream.close();
				byte[] image = Base64.encode(outputStream.toByteArray(), Base64.DEFAULT);
				String icon = new String(image);  
				
				RequestParams params = httpParamsFactory.create();
				params.put("icon", (Object) icon);
				
				httpClient.postWithParams("https://m.privetix.com/mobile/apps/home.php?action=UploadPortrait", params , new AvatarUploadCallback(this));
			} catch (FileNotFoundException e) {
				sendLayout.setVisibility(View.GONE);
				updating = false;
				e.printStackTrace();
			} catch (IOException e) {
				sendLayout.setVisibility(View.GONE);
				updating = false;
				e.printStackTrace();
			} catch (Exception e) {
				sendLayout.setVisibility(View.GONE);
				updating = false;
				e.printStackTrace();
			}
		}
	}
	
	private void reserved() {
		
	}
	
	/**
	 * When the user is not logged in, the login screen opens unless AppConstants.outLogin is set,
	 * in which case nothing happens. A logged-in user goes to the change-password screen.
	 */
	final void openPasswordOrLogin() {
		if(updating) {
			ToastUtil.showSuperToast(this, "信息修改中,请稍后...");
			return;
		}
		
		if(!userInfo.isLoggedIn()) {
			if(!AppConstants.outLogin){
				ActivityNavigator.startActivity(this, LoginActivity.class);
			}
		} else {
			ActivityNavigator.startActivity(this, ChangePasswordActivity.class);
		}
	}
	
	@Override
	public void inject(Object target) {
		// Fills this class's @Inject fields before the superclass runs its own injection.
		component.inject(this);
		super.inject(target);
	}
	
	private String photoPath;
	private Uri photoUri;
	private Uri outputUri;
	private File photoFile;
	public Intent createCaptureIntent() throws IOException {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if (takePictureIntent.resolveActivity(getContainerActivity().getPackageManager()) != null) {
		    // Create the File where the photo should go
			File photoFile = createImageFile();
			photoPath = photoFile.getPath();
		    
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		        String authority = getContainerActivity().getApplicationInfo().packageName + ".fileprovider";
		        this.photoUri = FileProvider.getUriForFile(getContainerActivity().getApplicationContext(), authority, photoFile);

		    } else {
		        this.photoUri = Uri.fromFile(photoFile);
		    }
		    if (photoUri != null) {
		        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		    }
		}
	    return takePictureIntent;
	}
	
	/**
	 * Builds a name of the form JPEG_yyyyMMdd_HHmmss.jpg in the public Pictures directory.
	 * Locale.ENGLISH keeps the digits ASCII whatever the device locale. Two captures in the same
	 * second get the same name. mkdir creates only the last directory level, and a failure throws
	 * IOException to createCaptureIntent.
	 */
	private File createImageFile() throws IOException {
	    // Create an image file name
	    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.ENGLISH).format(new Date());
	    String imageFileName = "JPEG_" + timeStamp + ".jpg";
	    File storageDir = Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_PICTURES);
	    if(!storageDir.exists()){
	    	if(!storageDir.mkdir())
	    	{
	    		Log.e("TAG", "Throwing Errors....");
	            throw new IOException();
	    	}
	    }
	    File mFile = new File(storageDir, imageFileName);
	    photoPath = mFile.getAbsolutePath();
	    return mFile;
	}
	
	/**
	 * Null-safe because neither the gender dialog nor the avatar dialog may have been opened yet.
	 */
	final void dismissDialog() {
		if(dialog != null) {
			dialog.dismiss();
		}
	}
	
	private void showDialog() {
		if(dialog != null) {
			dialog.showDialog();
		}
	}

	
	@Override
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult2(requestCode, resultCode, data);
		dismissDialog();
		MediaPicker.getInstance().onActivityResult(this, requestCode, resultCode, data, new ActivityResultCallback(this));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_CAMERA_PERMISSION) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				MediaPicker.getInstance().capturePhoto(getContainerActivity());
			} else {
				Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
			}
		}
		if (requestCode == REQUEST_STORAGE_PERMISSION) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				MediaPicker.getInstance().pickImage(getContainerActivity());
			} else {
				Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
