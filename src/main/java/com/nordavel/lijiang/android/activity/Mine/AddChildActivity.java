/*
 * Adds or edits a tourist record made of a name and an ID card number. When the launching intent
 * carries a Person under "person", the screen switches to edit mode: it shows a delete icon, fills
 * the fields and locks the ID card. In that mode the save button calls update() and share() asks
 * for confirmation before deleting the record. Without that extra, save calls upload() to create a
 * record. Add, update and delete each post JSON to a token-appended endpoint, and on success they
 * set result code 100 and finish.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.nordavel.lijiang.android.Enity.Person;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddChildActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.cardnumber)
    EditText cardnumber;

    @BindView(R.id.save_btn)
    Button save_btn;
    /**
     * Null means add mode and non-null means edit mode. It is set only in initData from the intent
     * extra.
     */
    Person person;
    /**
     * Returned through setResult after a successful add, update or delete.
     */
    int refreshCode = 100;


    @Override
    public int ContentView()
    {
        return R.layout.activity_addchild;
    }

    @Override
    public void AfterViews()
    {
        setStatusBarColor();
        // Both right-hand items start hidden; initData reveals the icon when a Person was passed.
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("添加游客");
        save_btn.setOnClickListener(this);
    }


    @Override
    public void initViewListener()
    {
        titleView.setListener(new TitleView.Listener()
        {
            @Override
            public void back()
            {
                finish();
            }

            @Override
            public void share()
            {
                // share() is the delete action. It reads person.getId(), so it relies on person
                // having been set in initData, the same branch that makes the delete icon visible.
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(AddChildActivity.this);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("确定删除?");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The dialog is closed before the request goes out, and the
                                // request body holds only the record id.
                                dialog.dismiss();
                                int id = person.getId();

                                Map<String, Object> map = new HashMap<>();
                                map.put("id", id);

                                HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(AddChildActivity.this, WebService.deleteCustomer), JsonUtils.fromMap(map), new Success()
                                {
                                    @Override
                                    public void Success(String json)
                                    {
                                        ToastUtil.showToast(AddChildActivity.this, "删除成功", Toast.LENGTH_LONG);
                                        Intent intent = new Intent();
                                        setResult(refreshCode, intent);
                                        finish();
                                    }
                                });

                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                // 显示
                normalDialog.show();


            }
        });

    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // getSerializableExtra gives null when the extra is absent, which leaves the screen in
            // add mode.
            person = (Person) intent.getSerializableExtra("person");
            if (person != null)
            {
                titleView.setRightIcon(R.drawable.delete);
                titleView.setRightGone(false);
                username.setText(person.getName());
                cardnumber.setText(person.getIdCard());
                // The ID card is locked in edit mode because update() sends only the name and id.
                cardnumber.setEnabled(false);
                titleView.setTitleText("修改游客信息");
            }
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.save_btn:

                // The presence of person decides between editing the existing record and creating
                // a new one.
                if (person != null)
                {
                    update();
                } else
                {
                    upload();
                }
                break;
        }
    }

    private void upload()
    {
        // Only the name is required here; the ID card number may be sent empty.
        if (TextUtils.isEmpty(username.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入姓名", Toast.LENGTH_LONG);
            username.requestFocus();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", username.getText().toString().trim());
        map.put("idCard", cardnumber.getText().toString());
        // Card type is fixed at 1 and type at 2. AddPersonActivity sends type 1 with a card type
        // the user picks.
        map.put("cardType", 1);
        map.put("type", 2);

        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(getBaseContext(), WebService.addPerson), JsonUtils.fromMap(map), new Success()
        {
            @Override
            public void Success(String json)
            {
                ToastUtil.showToast(getBaseContext(), "添加成功", Toast.LENGTH_LONG);
                Intent intent = new Intent();
                setResult(refreshCode, intent);
                finish();
            }
        });
    }

    private void update()
    {
        if (TextUtils.isEmpty(username.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入姓名", Toast.LENGTH_LONG);
            username.requestFocus();
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("name", username.getText().toString().trim());
        // Only the name can change on update; the id identifies which record to change.
        map.put("id", person.getId());

        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(getBaseContext(), WebService.customerUpdate), JsonUtils.fromMap(map), new Success()
        {
            @Override
            public void Success(String json)
            {
                ToastUtil.showToast(getBaseContext(), "修改成功", Toast.LENGTH_LONG);
                Intent intent = new Intent();
                setResult(refreshCode, intent);
                finish();
            }
        });
    }
}
