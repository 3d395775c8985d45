/*
 * Collects free-text feedback and submits it with the user's token to the question service. The
 * title bar's back action hides the keyboard and closes; its right-hand text action, labelled 提交,
 * acts as the submit button. Input that is blank after trimming only shows a prompt; otherwise the
 * text is posted and, on success, a thank-you toast shows, the keyboard is hidden and the screen
 * closes.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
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

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.feedback_edt)
    EditText feedback_edt;
    @BindView(R.id.phonenumber)
    TextView phonenumber;
    @Override
    public int ContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        // The right-hand text stays visible so the second title can serve as the submit control.
        titleView.setRightTxtGone(false);
        titleView.setTitleText("意见反馈");
        titleView.setSecondTitleText("提交");
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                // Hides the soft keyboard before finishing so it does not stay over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(feedback_edt.getWindowToken(),0);
                finish();
            }

            // The share callback fires for the right-hand title text, which here is the submit
            // action.
            @Override
            public void share() {
                //点击提交
                String content=feedback_edt.getText().toString().trim();
                // Trimmed content must be non-empty; input of only spaces counts as empty.
                if(content.equals("")){
                    ToastUtil.showToast(getBaseContext(),"请输入内容",Toast.LENGTH_LONG);
                }else{
                    sendQuestion(new Success() {
                        @Override
                        public void Success(String json) {
                            ToastUtil.showToast(getBaseContext(),"提交成功，感谢您的反馈",Toast.LENGTH_LONG);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(feedback_edt.getWindowToken(),0);
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Required by the interface; no view on this screen registers this listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Posts token and content as a form map; content is read again untrimmed, so leading and
     * trailing spaces go as typed.
     */
    private void sendQuestion(Success success){
        Map<String,Object> map=new HashMap<>();
        map.put("token",CommonUtil.getToken(this));
        map.put("content",feedback_edt.getText().toString());
        HttpUtil.Map(this, WebService.questionCreate,map,success);
    }
}
