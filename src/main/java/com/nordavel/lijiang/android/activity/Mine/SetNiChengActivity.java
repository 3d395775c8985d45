/*
 * Lets the user edit their nickname. initData pre-fills the text field from the "nickname" intent
 * extra with the cursor at the end. The title bar's right-hand action checks that the trimmed text
 * is not empty, sends it to the update-nickname endpoint, and on success shows a toast and closes
 * the screen.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SetNiChengActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.feedback_edt)
    EditText feedback_edt;


    @Override
    public int ContentView() {
        return R.layout.activity_setnicheng;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(false);
        titleView.setTitleText("设置昵称");
        titleView.setSecondTitleText("保存");
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {
                // Trimming first means input made only of spaces counts as empty and is rejected
                // with a toast.
                String content = feedback_edt.getText().toString().trim();
                if ("".equals(content)) {
                    ToastUtil.showToast(getBaseContext(), "请输入内容", Toast.LENGTH_LONG);
                } else {
                    // The screen stays open until the success callback runs, which then closes it.
                    sendNickname(new Success() {
                        @Override
                        public void Success(String json) {
                            ToastUtil.showToast(getBaseContext(), "提交成功", Toast.LENGTH_LONG);
                            finish();
                        }
                    });

                }
            }
        });
    }

    private void sendNickname(Success success) {

        Map<String, Object> map = new HashMap<>();
        // The trimmed text is sent, as checked, so leading or trailing spaces are dropped.
        map.put("nickname",feedback_edt.getText().toString().trim());
        // Sends the values as a map; the token is added only to the URL here, not to the body.
        HttpUtil.Map(this, CommonUtil. getAppendTokenWithUrl(this, WebService.updateNickname), map, success);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String nickname = intent.getStringExtra("nickname");
            // A missing or empty extra leaves the field blank.
            if (nickname != null && !TextUtils.isEmpty(nickname)){
                feedback_edt.setText(nickname);
                // Places the cursor after the last character, e.g. a nickname of "Tom" sets the
                // selection to 3.
                feedback_edt.setSelection(nickname.length());
            }

        }
    }

    /**
     * No view registers this activity as a click listener, so this is never reached from here.
     */
    @Override
    public void onClick(View view) {
    }
}
