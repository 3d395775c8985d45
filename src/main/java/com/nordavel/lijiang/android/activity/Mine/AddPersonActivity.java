/*
 * Adds or edits a tourist record with name, phone, email, card type and card number. A Person
 * passed under the intent extra "person" puts the screen in edit mode: the fields are filled, the
 * card number and card-type row are locked, and a delete icon appears, handled by share() after a
 * confirmation dialog. The card-type row opens a ChooseDialog whose choice sets both the shown
 * label and the numeric cardTypeValue sent by upload(). The save button calls update() in edit
 * mode and upload() otherwise. Each successful request sets result code 100 and finishes.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nordavel.lijiang.android.Dialog.ChooseDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPersonActivity extends BaseActivity implements View.OnClickListener
{

    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.cardtype)
    TextView cardtype;
    @BindView(R.id.cardnumber)
    EditText cardnumber;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.save_btn)
    Button save_btn;
    @BindView(R.id.cartypelayout)
    RelativeLayout cartypelayout;

    /**
     * Null means add mode; it is set only in initData from the intent extra.
     */
    Person person;
    /**
     * Starts at 1, which matches the first chooser entry, so a card type is sent even if the
     * chooser is never opened. The chooser sets it to the picked position plus one.
     */
    int cardTypeValue = 1;

    /**
     * Result code sent back to the caller after a successful add, update or delete.
     */
    int refreshCode = 100;

    @Override
    public int ContentView()
    {
        return R.layout.activity_addperson;
    }

    @Override
    public void AfterViews()
    {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("添加游客");
        save_btn.setOnClickListener(this);
        // The card-type row opens the chooser through onClick.
        cartypelayout.setOnClickListener(this);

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
                // share() deletes the record being edited. It reads person.getId(), so it relies
                // on person having been set in initData, where the delete icon is also made
                // visible.
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(AddPersonActivity.this);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("确定删除?");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The dialog is closed first, and the request body carries only
                                // the record id.
                                dialog.dismiss();
                                int id = person.getId();

                                Map<String, Object> map = new HashMap<>();
                                map.put("id", id);

                                HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(AddPersonActivity.this, WebService.deleteCustomer), JsonUtils.fromMap(map), new Success()
                                {
                                    @Override
                                    public void Success(String json)

                                    {
                                        ToastUtil.showToast(AddPersonActivity.this, "删除成功", Toast.LENGTH_LONG);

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
            // A missing extra yields null and leaves the screen in add mode.
            person = (Person) intent.getSerializableExtra("person");
            if (person != null)
            {
                titleView.setRightGone(false);
                titleView.setRightIcon(R.drawable.delete);
                titleView.setTitleText("修改游客信息");
                username.setText(person.getName());
                phonenumber.setText(person.getMobile());
                cardnumber.setText(person.getIdCard());
                // The card number and card-type row are disabled because update() does not send
                // either; a disabled row also stops the chooser from opening.
                cardnumber.setEnabled(false);
                cartypelayout.setEnabled(false);
                // Codes 1 to 5 map to the same labels as the chooser. Any other value leaves the
                // label as the layout set it. cardTypeValue is not changed here, since update()
                // does not use it.
                int cardType = person.getCardType();
                switch (cardType)
                {
                    case 1:
                        cardtype.setText("身份证");
                        break;
                    case 2:
                        cardtype.setText("港澳通行证");
                        break;
                    case 3:
                        cardtype.setText("台湾通行证");
                        break;
                    case 4:
                        cardtype.setText("护照");
                        break;
                    case 5:
                        cardtype.setText("其他");
                        break;
                }
                email.setText(person.getEmail());
            }
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.save_btn:
                if (person != null)
                {
                    update();
                } else
                {
                    upload();
                }
                break;

            case R.id.cartypelayout:
                // The row is clickable only in add mode, because initData disables it when
                // editing.
                showDialog();
                break;
        }
    }

    public void showDialog()
    {
        // The order of these labels fixes the positions the listener receives, so it must stay in
        // step with the switch in onDataSelected.
        final ChooseDialog.Builder builder = new ChooseDialog.Builder(this);
        builder.setTitle("请选择证件类型");
        List<String> itemContent = new ArrayList<>();
        itemContent.add("身份证");
        itemContent.add("港澳通行证");
        itemContent.add("台湾通行证");
        itemContent.add("护照");
        itemContent.add("其他");
        builder.setData(itemContent);
        builder.setOnDataSelectedListener(new ChooseDialog.OnDataSelectedListener()
        {
            @Override
            public void onDataSelected(Dialog itemValue, int position)
            {
                // Each position p stores the code p + 1 and updates the label. For example, 护照 at
                // position 3 gives cardTypeValue 4. Every branch closes the dialog after storing
                // its choice.
                switch (position)
                {
                    case 0:
                        cardtype.setText("身份证");
                        cardTypeValue = 1;
                        itemValue.dismiss();
                        break;
                    case 1:
                        cardtype.setText("港澳通行证");
                        cardTypeValue = 2;
                        itemValue.dismiss();
                        break;
                    case 2:
                        cardtype.setText("台湾通行证");
                        cardTypeValue = 3;
                        itemValue.dismiss();
                        break;
                    case 3:
                        cardtype.setText("护照");
                        cardTypeValue = 4;
                        itemValue.dismiss();
                        break;
                    case 4:
                        cardtype.setText("其他");
                        cardTypeValue = 5;
                        itemValue.dismiss();
                        break;
                }
            }

            // Cancelling keeps the previous card type and label.
            @Override
            public void onCancel()
            {

            }
        });
        builder.create().show();
    }


    private void update()
    {
        // Name and phone are required in edit mode, and email may be empty. The first missing
        // field gets a toast and focus.
        if (TextUtils.isEmpty(username.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入姓名", Toast.LENGTH_LONG);
            username.requestFocus();
            return;
        } else if (TextUtils.isEmpty(phonenumber.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入手机号", Toast.LENGTH_LONG);
            phonenumber.requestFocus();
            return;
        }

        // Only name, email and mobile can change on update; the id selects the record.
        Map<String, Object> map = new HashMap<>();
        map.put("name", username.getText().toString().trim());
        map.put("email", email.getText().toString());
        map.put("mobile", phonenumber.getText().toString());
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

    private void upload()
    {
        // The checks run in order: name, card number, then phone; email is optional. The first
        // empty field gets a toast and focus, and nothing is sent.
        if (TextUtils.isEmpty(username.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入姓名", Toast.LENGTH_LONG);
            username.requestFocus();
            return;
        } else if (TextUtils.isEmpty(cardnumber.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入证件号", Toast.LENGTH_LONG);
            cardnumber.requestFocus();
            return;
        } else if (TextUtils.isEmpty(phonenumber.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入手机号", Toast.LENGTH_LONG);
            phonenumber.requestFocus();
            return;
        } else if (cardTypeValue == -1)
        {
            ToastUtil.showToast(getBaseContext(), "请选择证件类型", Toast.LENGTH_LONG);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", username.getText().toString().trim());
        map.put("idCard", cardnumber.getText().toString());
        // cardTypeValue carries the chooser's code, or 1 if the chooser was never used. type is
        // fixed at 1, while AddChildActivity sends 2.
        map.put("cardType", cardTypeValue);
        map.put("type", 1);
        map.put("email", email.getText().toString());
        map.put("mobile", phonenumber.getText().toString());

        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(getBaseContext(), WebService.addPerson), JsonUtils.fromMap(map), new Success()
        {
            @Override
            public void Success(String json)
            {
                ToastUtil.showToast(getBaseContext(), "添加成功", Toast.LENGTH_LONG);
                Intent intent = new Intent();

                // Lets the calling screen refresh its list of tourists.
                setResult(refreshCode, intent);
                finish();
            }
        });
    }
}
