/*
 * Lets the user change their nickname and avatar, sign out, and open the feedback and about
 * screens. For the avatar, showPhotoDialog starts the camera (request 7) or the gallery (request
 * 8). onActivityResult turns the result into a file path in localPath, fetches an upload token and
 * passes it to uploadToQiniu, which uploads on a worker thread and sets headUrl. The upload
 * callback then posts message 1 to handler, which runs saveUserPhoto to store the URL on the
 * server and locally. The caller learns from result code 201 or 202 whether the user signed out.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.http.ResponseInfo;
import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ImageUtils;
import com.lanvelio.xjmclientside.Utils.PermissionUtils;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.EvaTagRes;
import com.lanvelio.xjmclientside.entity.QiniuTokenRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    Button takePhotoButton;
    Button galleryButton;
    Button cancelButton;
    /**
     * Built on the first showPhotoDialog call and reused afterwards, together with the three
     * buttons above.
     */
    Dialog photoDialog;
    /**
     * Path of the image to upload. onActivityResult sets it, and the worker thread in
     * uploadToQiniu reads it.
     */
    String localPath = "";
    /**
     * Public URL of the uploaded avatar. The upload callback writes it just before sending message
     * 1, and the handler reads it.
     */
    String headUrl;
    RequestPresenter presenter;
    private RequestParams params;
    @BindView(R.id.tv_title)
    TextView      title;
    @BindView(R.id.im_head)
    CircleImageView im_head;
    @BindView(R.id.et_name)
    EditText etNmae;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Created when the activity is constructed, so its messages are handled on that thread's
     * looper. This moves the upload result off the worker thread before saveUserPhoto touches
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // headUrl is read here rather than carried in the message, so it must be set
                    // before the message is sent.
                    saveUserPhoto(headUrl);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        // The presenter is built here and params inside initView, so both exist before any click
        // can send a request.
        presenter = new ApiPresenter(this);
        ButterKnife.bind(this);
        initView();
    }
    /*
     *  保存bitmap到本地
     */
    private Uri saveBitmap(Bitmap bitmap, String folder) {
        // Returns null when the file cannot be opened or written, and onActivityResult stops in
        // that case.
        Uri fileUri = null;
        // The folder sits directly under external storage; mkdir creates only this last level.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + folder);
        if (!file.exists()) {
            file.mkdir();
        }
        // The file name is fixed, so each camera photo overwrites the previous one in this folder.
        File fileImage = new File(file.getAbsolutePath() + "/avator" + ".png");
        try {
            FileOutputStream out = new FileOutputStream(fileImage);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.flush();
            out.close();
            // The URI is set only after the stream is flushed and closed, so a non-null result
            // means the file was written.
            fileUri = Uri.fromFile(fileImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileUri;
    }

    private void uploadToQiniu(final QiniuTokenRes res){
        // Files above 512 KiB go up in 256 KiB chunks. For example, a 1.2 MiB photo takes five
        // chunks, while a 300 KiB photo goes in one put. Timeouts are 10 s to connect and 60 s for
        // a response.
        Configuration config = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60).recorder(null).recorder(null, null).zone(FixedZone.zone0).build();
        // The upload runs off the main thread; its success comes back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager(config);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                // The key is a fixed prefix, the stored user id and the local time to the second
                // in 14 digits, so two uploads by the same user in the same second share a key.
                String timeStamp = "android_xjm_userphoto" + SpUtils.getString("userid") + sdf.format(new Date());
                uploadManager.put(localPath, timeStamp, res.getData().getUpToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // The URL is the fixed host followed by the key the file was stored
                            // under.
                            headUrl = "http://images.example/" + key;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            // On failure headUrl keeps its old value and no message is sent, so
                            // the server is not told about a new avatar.
                            ToastUtils.showToast(info.error);
                        }
                    }
                }, null);
            }
        }).start();
    }

    //保存用户头像
    private void saveUserPhoto(String url) {
        HashMap<String, Object> head_paramsMap =params.buildHeadUrlParams(url);
        presenter.updateUserPhoto(head_paramsMap,new BaseDataCallback() {
            // Only code 0 stores the URL under userphoto, the key initView reads on the next
            // visit, and reloads the avatar; any other code leaves the old picture in place.
            public void handleResponse(QiniuTokenRes response) {
                if(response.getCode()==0) {
                    SpUtils.putString("userphoto",url);
                    Glide.with(SettingActivity.this).load(url).error(R.drawable.ic_user_head).dontAnimate().into(im_head);
                }
            }

            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast( e.getMessage());
            }

            @Override
            public void loadingDataSuccess(Object result) {
                handleResponse((QiniuTokenRes) result);
            }
        });
    }

    /*
    *  显示选取照片的对话框
    */
    private void showPhotoDialog() {
        // The dialog, its view and its listeners are built once. Later calls only reset the button
        // texts and the window placement, then show the dialog again.
        if(photoDialog == null) {
            View inflate = View.inflate(this, R.layout.dialog_choose_pic, null);
            takePhotoButton = (Button) inflate.findViewById(R.id.bt_takephoto);
            galleryButton = (Button) inflate.findViewById(R.id.bt_gallery);
            cancelButton = (Button) inflate.findViewById(R.id.bt_cancel);
            // The listeners set just below replace these, because a view holds one click listener;
            // the buttons' clicks therefore go to those handlers.
            takePhotoButton.setOnClickListener(this);
            galleryButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            photoDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            takePhotoButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The camera needs codes 4, 7 and 8 granted, the gallery only 7 and 8. Each
                    // intent starts only inside onGranted.
                    checkPermissions(new int[]{4, 7, 8}, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted(int... permissionCodes) {
                            String status = Environment.getExternalStorageState();
                            // The camera starts only when external storage is mounted, because
                            // saveBitmap writes its thumbnail there.
                            if (status.equals(Environment.MEDIA_MOUNTED)) { //判断是否有SD卡
                                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Request code 7 tells onActivityResult to read a thumbnail bitmap
                                // from the result extras.
                                startActivityForResult(takePhotoIntent, 7);
                            } else {
                                Toast.makeText(SettingActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
                            }
                        }
                    });


                    // The dialog closes at once, whether or not the permissions are granted.
                    photoDialog.dismiss();
                }
            });

            galleryButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    checkPermissions(new int[]{7, 8}, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted(int... permissionCodes) {
                            Intent pickIntent = new Intent();
                            pickIntent.setType("image/*");
                            pickIntent.setAction(Intent.ACTION_PICK);
                            // Request code 8 tells onActivityResult to read the picked image's
                            // URI.
                            startActivityForResult(pickIntent, 8);
                        }
                    });
                   photoDialog.dismiss();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    photoDialog.dismiss();
                }
            });
        }
        takePhotoButton.setText("打开照相机");
        galleryButton.setText("从相册上传");
        Window window = photoDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y equal to the display height pushes the window to the bottom of the screen. Full
        // width and content height make it a bottom sheet.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        photoDialog.onWindowAttributesChanged(wl);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
    }

    /**
     * Fills the form from stored values: the avatar under userphoto, the nickname under username
     * and the phone under account. tv_get is turned into the red save button.
     */
    public void initView() {
        title.setText("设置");
        tv_get.setText("保存");
        tv_get.setTextColor(getResources().getColor(R.color.themen_red));
        params = new RequestParams(this);
        Glide.with(this).load(SpUtils.getString("userphoto")).error(R.drawable.ic_user_head).dontAnimate().into(im_head);
        etNmae.setText(SpUtils.getString("username"));
        // The cursor is placed after the last character, so typing continues the stored name.
        etNmae.setSelection(etNmae.getText().length());
        tvPhone.setText(SpUtils.getString("account"));
    }
    protected void showSaveConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认修改吗？");
        builder.setTitle("提示");
        // Only the confirm button submits. The nickname is read from the field at that moment.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submitUserInfo();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    protected void showLogoutConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出登录吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Clears every stored value, including the ones initView shows. It then returns
                // 201 with quit_account set, so the caller can tell a sign-out from the 202 of a
                // plain back.
                SpUtils.clearAll();
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("quit_account", true);
                SettingActivity.this.setResult(201, intent);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    public void submitUserInfo() {
        HashMap<String, Object> baseParams = params.buildNicknameParams(etNmae.getText().toString());
        presenter.updateUserName(baseParams, new BaseDataCallback() {
            public void handleResponse(EvaTagRes result) {
                // On code 0 the server's message is shown, the new name is stored under username
                // and the screen closes. Any other code shows a failure toast and keeps the screen
                // open for another try.
                if (result.getCode() == 0) {
                    ToastUtils.showToast(result.getMessage());
                    SpUtils.putString("username",etNmae.getText().toString());
                    finish();
                } else {
                    ToastUtils.showToast("修改失败");
                }
            }
            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
            @Override
            public void loadingDataSuccess(Object result) {
                handleResponse((EvaTagRes) result);
            }
        });
    }

    /**
     * Handles the six ids bound for clicks. Back sets 202 before finishing, the same result
     * onBackPressed sets, so the caller gets 202 whichever way the user leaves without signing
     * out.
     */
    @Override
    @OnClick({R.id.back,R.id.rl_image,R.id.rl_feedback,R.id.rl_about_we,R.id.bt_quit,R.id.tv_get})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                setResult(202);
                finish();
                break;
            case R.id.rl_image:
                showPhotoDialog();
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedbackAcivity.class));
                break;
            case R.id.rl_about_we:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.bt_quit:
                showLogoutConfirm();
                break;
            case R.id.tv_get:
                showSaveConfirm();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super, so the result is in place when the activity finishes.
        setResult(202);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo this result brings is uploaded, never one from an earlier result.
        localPath = null;
        // Camera result: the extras hold a thumbnail bitmap, which is written to a file because
        // the upload takes a path.
        if (requestCode == 7) {
            // With no result data there is nothing to upload.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Bitmap bmp = (Bitmap) bundle.getParcelable("data");
                Uri uri = saveBitmap(bmp, "temp");
                if (uri == null) {
                    return;
                }
                // The resolved path is preferred; if the URI cannot be resolved, the URI's own
                // path is used instead.
                localPath = ImageUtils.getPathFromUri(uri);
                if (localPath == null && uri != null) {
                    localPath = uri.getPath();
                }
            }
        } else if (requestCode == 8 && data != null) {
            // Gallery result: the picked image's URI is turned into a path the same way.
            Uri selectedImage = data.getData();
            if (selectedImage == null) {
                return;
            }
            localPath = ImageUtils.getPathFromUri(selectedImage);
            if (localPath == null && selectedImage != null) {
                localPath = selectedImage.getPath();
            }
        }
        // Any other request code, a missing result or a path to a file that does not exist stops
        // here, before a token is requested.
        if (localPath == null || !new File(localPath).exists()) {
            return;
        }
        try {
            //获取七牛token
            HashMap<String, Object> baseParams =params.buildEmptyParams();
            // The token is fetched first because uploadToQiniu needs it. Only code 0 starts the
            // upload; other codes end the chain without a message.
            presenter.getQiniuToken(baseParams,new BaseDataCallback() {
                public void handleResponse(QiniuTokenRes response) {
                    if(response.getCode()==0) {
                        uploadToQiniu(response);
                    }
                }

                @Override
                public void loadingDataError(Throwable e) {
                    ToastUtils.showToast( e.getMessage());
                }

                @Override
                public void loadingDataSuccess(Object result) {
                    handleResponse((QiniuTokenRes) result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
