/*
 * Tests the settings screen and the pages it leads to: nickname and avatar saved on the server and
 * in stored settings, the links, back and logout results, the about, help and terms pages, and
 * feedback. The avatar is picked twice, once as a file Uri and once as a documents-provider Uri.
 * Each upload is checked by the bytes stored under its key.
 */
package com.lanvelio.xjmclientside.account;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.webkit.WebView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.AboutWeActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.FeedbackAcivity;
import com.lanvelio.xjmclientside.mvp.view.activity.HelpActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ProtocolActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.SettingActivity;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Taps the positive button of the latest AlertDialog, then runs what the tap posted.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nicknameAndAvatarAreSavedOnTheServerAndStored() throws Exception {
        ApiServer.User u = signIn("13700137003");
        SettingActivity s = start(SettingActivity.class, new Intent());
        // The screen fills both fields from the signed-in user.
        assertEquals(u.nickname, text(s, R.id.et_name));
        assertEquals("13700137003", text(s, R.id.tv_phone));

        // Storage permissions are granted before the pick so the screen can read the chosen file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(s, R.id.rl_image);
        // The avatar dialog's gallery button starts an ACTION_PICK request, whose result is fed
        // back below.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery).performClick();
        Intent pick = nextStartedActivity(s);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A three-byte temporary file is enough, since only its bytes are compared after the
        // upload.
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the server's head URL is set and the same URL is stored locally.
        await(() -> !u.headurl.isEmpty() && u.headurl.equals(SpUtils.getString("userphoto")));
        // The key is the head URL minus its fixed prefix, and it names the uploaded file under
        // UploadManager.storeDir().
        String key = u.headurl.substring("http://images.example/".length());
        // The key is expected to start with a fixed name followed by the user's id.
        assertTrue(key.startsWith("android_xjm_userphoto" + u.uid));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(UploadManager.storeDir(), key).toPath()));

        // the same pick through the device's files app: a document of the external storage provider
        ProviderInfo files = new ProviderInfo();
        files.authority = "com.android.externalstorage.documents";
        files.packageName = "com.android.externalstorage";
        files.name = "ExternalStorageProvider";
        // Registering the provider with the documents interface filter makes the content Uri below
        // count as a document of the external storage provider.
        shadowOf(s.getPackageManager()).addOrUpdateProvider(files);
        shadowOf(s.getPackageManager()).addIntentFilterForProvider(new ComponentName(files.packageName, files.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // The document id in the Uri below, primary:DCIM/head.png once percent-decoded, names this
        // file under external storage.
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/head.png");
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), new byte[]{4, 5, 6});
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fhead.png")));
        // Waits until the key of the newly stored head URL holds the second file's bytes, which
        // shows the document Uri was resolved to the file.
        await(() -> Arrays.equals(new byte[]{4, 5, 6}, Files.readAllBytes(new File(UploadManager.storeDir(),
                SpUtils.getString("userphoto").substring("http://images.example/".length())).toPath())));

        type(s, R.id.et_name, "小王");
        // Saving asks for confirmation first, and confirm() accepts it.
        click(s, R.id.tv_get);
        confirm();
        awaitToast("修改成功");
        assertEquals("小王", u.nickname);
        assertEquals("小王", SpUtils.getString("username"));
        // The screen closes after a successful save.
        assertTrue(s.isFinishing());
    }

    @Test
    public void linksBackAndLogout() {
        signIn("13700137004");
        SettingActivity s = start(SettingActivity.class, new Intent());
        click(s, R.id.rl_feedback);
        assertEquals(FeedbackAcivity.class.getName(), nextStartedActivity(s).getComponent().getClassName());
        click(s, R.id.rl_about_we);
        assertEquals(AboutWeActivity.class.getName(), nextStartedActivity(s).getComponent().getClassName());
        click(s, R.id.back);
        // Back returns result code 202.
        assertEquals(202, shadowOf(s).getResultCode());

        // A fresh screen, since the first one has already set its result.
        s = start(SettingActivity.class, new Intent());
        click(s, R.id.bt_quit);
        confirm();
        // Logout returns 201 with quit_account set, and removes the stored user id.
        assertEquals(201, shadowOf(s).getResultCode());
        assertTrue(shadowOf(s).getResultIntent().getBooleanExtra("quit_account", false));
        assertNull(SpUtils.getString("userid"));
    }

    @Test
    public void aboutUsHelpAndTermsPages() {
        server();
        AboutWeActivity about = start(AboutWeActivity.class, new Intent());
        // Waits for the about page's server answer before reading its four fields.
        await(() -> text(about, R.id.tv_slogan).length() > 0);
        assertEquals("专业技师，上门服务", text(about, R.id.tv_slogan));
        assertEquals("版本号：1.0.0", text(about, R.id.tv_version));
        assertEquals("客服QQ：10001", text(about, R.id.tv_qq));
        assertEquals("服务时间 9:00-22:00", text(about, R.id.tv_work));

        HelpActivity help = start(HelpActivity.class, new Intent());
        // The help and terms pages only load a web page, so the checks look for a fragment of each
        // loaded URL.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.wv_help)).getLastLoadedUrl().contains("help/wap"));
        ProtocolActivity terms = start(ProtocolActivity.class, new Intent());
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.wv_protocol)).getLastLoadedUrl().contains("user_agreement"));
        click(terms, R.id.back);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenIsSent() {
        ApiServer.User u = signIn("13700137005");
        FeedbackAcivity f = start(FeedbackAcivity.class, new Intent());
        click(f, R.id.bt_query);
        awaitToast("请输入您需要反馈的意见");
        // rb_2 picks the feedback type whose label prefixes the stored text.
        click(f, R.id.rb_2);
        type(f, R.id.tv_content, "技师很准时");
        click(f, R.id.bt_query);
        awaitToast("感谢您的反馈");
        // The server stores the type label, a colon, a space and the text.
        assertEquals("投诉: 技师很准时", u.feedback.get(0));
        assertTrue(f.isFinishing());
    }
}
