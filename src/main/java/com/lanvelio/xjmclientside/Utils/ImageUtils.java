/*
 * Turns a picked content Uri into a file-system path by querying the matching provider, and loads
 * user avatars into ImageViews through Glide with a circular crop and a default head drawable.
 * getPathFromUri handles storage-access document Uris by their authority and falls back to a plain
 * _data query for other Uris. It returns null when no matching row is found.
 */
package com.lanvelio.xjmclientside.Utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.MyApplication;
import com.lanvelio.xjmclientside.R;

public class ImageUtils {


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Uri uri) {
        String path = null;
        // Media document URIs are resolved through the media store by the part after ":" in the
        // document id. For example, "image:42" is looked up as _ID 42. External storage ids hold a
        // path ("primary:DCIM/a.jpg"), and downloads ids a path ("raw:/...") or a download's row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(MyApplication.getInstance(), uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Keeps only the text after the first colon, so "primary:DCIM/a.jpg" becomes the
                // external storage directory plus "/DCIM/a.jpg"; an id with no colon throws
                // ArrayIndexOutOfBoundsException.
                return Environment.getExternalStorageDirectory() + "/" + documentId.split(":")[1];
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id is already a path and only loses its four-character prefix. Any
                // other id must parse as a long, and the rebuilt downloads Uri is not in document
                // form, so the recursive call takes the plain query branch.
                return documentId.startsWith("raw:") ? documentId.substring(4)
                        : getPathFromUri(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)));
            }
            // Any other document authority is taken to use "type:id", and the id is always looked
            // up in the images table.
            String id = documentId.split(":")[1];
            String[] projection = {MediaStore.Images.Media.DATA};
            String selection = MediaStore.Images.Media._ID + "=?";
            String[] selectionArgs = {id};
            Cursor cursor = MyApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            int columnIndex = cursor.getColumnIndex(projection[0]);
            // path stays null when no image row has that id.
            if (cursor.moveToFirst()) path = cursor.getString(columnIndex);
            cursor.close();
        } else {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = MyApplication.getInstance().getContentResolver().query(uri, projection, null, null, null);
            // On a null cursor the method returns null.
            if (cursor != null) {
                // Throws IllegalArgumentException if the provider's result has no _data column.
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) path = cursor.getString(index);
                cursor.close();
            }
        }
        return path;
    }

    public static void loadAvatar(String url, ImageView imageView) {
        // A null or empty url shows the bundled head drawable, still circle-cropped.
        if (TextUtils.isEmpty(url)) {
            Glide.with(MyApplication.getInstance()).load(R.drawable.ic_user_head)
                    .transform(new CircleCropTransformation(MyApplication.getInstance()))
                    .into(imageView);
        } else {
            // Both branches issue the same request: the head drawable shows while loading and on
            // error, and the image is circle-cropped.
            if (url.contains("www.") || url.contains("api.")) {
                Glide.with(MyApplication.getInstance()).load(url)
                        .placeholder(R.drawable.ic_user_head).error(R.drawable.ic_user_head)
                        .transform( new CircleCropTransformation(MyApplication.getInstance()))
                        .into(imageView);
            } else {
                Glide.with(MyApplication.getInstance()).load(url)
                        .placeholder(R.drawable.ic_user_head).error(R.drawable.ic_user_head)
                        .transform(new CircleCropTransformation(MyApplication.getInstance()))
                        .into(imageView);
            }
        }
    }
}
