package com.lanvelio.xjmclientside.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.MessageRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;

import java.util.List;

/**
 * 消息详情弹窗：显示标题和内容；关闭后通知列表刷新（已读状态）
 */
public class MessageDialog extends Dialog {
    private final String title;
    private final String content;

    public MessageDialog(Context context, String title, String content, List<MessageRes.DataBean> items,
                         int position, final CollectListener collectListener) {
        super(context);
        this.title = title;
        this.content = content;
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (collectListener != null) {
                    collectListener.refresh();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.account_message_dialog);
        ((TextView) findViewById(R.id.tv_message_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message_body)).setText(content);
        findViewById(R.id.bt_que).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
