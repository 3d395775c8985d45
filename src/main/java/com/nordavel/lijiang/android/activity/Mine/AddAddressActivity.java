/*
 * Lets the user add a delivery address. A province, city and district hierarchy is parsed from the
 * bundled asset province_data.xml into three nested lists, which feed a three-level picker. The
 * picker's confirm callback stores the chosen codes and names in fields and fills the region box
 * with the names joined together. The title bar's share() callback acts as save: upload() checks
 * the form and the picked region, then posts the fields as JSON to the addAddress endpoint with
 * the token appended to the URL. A successful post sets result code 100 and finishes the activity.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.nordavel.lijiang.android.Enity.CityEnity;
import com.nordavel.lijiang.android.Enity.CountryEnity;
import com.nordavel.lijiang.android.Enity.ProviceEnity;
import com.nordavel.lijiang.android.Enity.XmlParserHandler;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.diqu)
    EditText diqu;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Built in AfterViews and shown from onClick; it reads the three lists below at selection
     * time.
     */
    OptionsPickerView pvOptions;

    /**
     * The three lists run in parallel by index: citys.get(i) holds the cities of province i, and
     * countrys.get(i).get(j) holds the districts of city j in province i. The picker needs exactly
     * this shape.
     */
    public List<ProviceEnity> province = new ArrayList<ProviceEnity>();
    public List<List<CityEnity>> citys = new ArrayList<>();
    public List<List<List<CountryEnity>>> countrys = new ArrayList<>();

    /**
     * All six stay null until the picker's confirm callback sets them together, which is why
     * upload() only tests proviceName.
     */
    String proviceName, cityName, countryName, proviceCode,cityCode,countryCode;

    @Override
    public int ContentView()
    {
        return R.layout.activity_addaddress;
    }

    @Override
    public void AfterViews()
    {
        setStatusBarColor();
        titleView.setRightGone(true);
        // Shows the right-hand text item labelled 保存; the save itself is handled in share() in
        // initViewListener.
        titleView.setRightTxtGone(false);
        titleView.setTitleText("新增收货地址");
        titleView.setSecondTitleText("保存");
        diqu.setOnClickListener(this);

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                // The three option positions index the parallel lists. For example, (0, 1, 2)
                // picks province 0, that province's city 1 and that city's district 2. Each code
                // is stored next to its title for the request body.
                proviceCode = province.get(options1).getCode();
                proviceName = province.get(options1).getTitle();
                cityCode = citys.get(options1).get(options2).getCode();
                cityName = citys.get(options1).get(options2).getTitle();
                countryCode = countrys.get(options1).get(options2).get(options3).getCode();
                countryName = countrys.get(options1).get(options2).get(options3).getTitle();
                // Names are joined with no separator, so the box shows the province, city and
                // district names run together.
                diqu.setText(proviceName + cityName + countryName);
            }
        }).build();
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
                // Nothing is sent unless every check in upload() passes. Result code 100 tells the
                // calling screen that an address was added.
                upload(new Success()
                {
                    @Override
                    public void Success(String json)
                    {
                        ToastUtil.showToast(getBaseContext(), "保存成功", Toast.LENGTH_LONG);
                        setResult(100);
                        finish();
                    }
                });

            }
        });

    }

    @Override
    public void initData()
    {
        // Fills the three lists. A parse failure is caught inside, so the picker may then have no
        // data.
        initProvinceDatas(this);
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.diqu:
                // Hides the soft keyboard so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The lists are handed over on every open, and the selection is reset to the first
                // entry at each level rather than the last choice.
                pvOptions.setPicker(province, citys, countrys);
                pvOptions.setSelectOptions(0, 0, 0);
                pvOptions.show();
                break;
        }
    }


    /**
     * 解析省市区的XML数据
     */

    public void initProvinceDatas(Context context)
    {
        // Opens the asset, parses it with XmlParserHandler through a SAX parser, then derives the
        // city and district lists from the parsed provinces. Any Throwable is caught and printed,
        // so a failure can leave the lists empty or only partly filled.
        AssetManager asset = context.getAssets();
        try
        {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProviceEnity> provinceList = handler.getDataList();
            province.addAll(provinceList);
            for (int i = 0; i < provinceList.size(); i++)
            {
                // Index i of citys now matches index i of province.
                citys.add(provinceList.get(i).getCitys());
            }

            // Builds, for each province, a list holding each city's district list, keeping the
            // same index order as citys.
            for (int i = 0; i < citys.size(); i++)
            {
                List<CityEnity> cityList = citys.get(i);
                List<List<CountryEnity>> result = new ArrayList<>();
                for (int j = 0; j < cityList.size(); j++)
                {
                    CityEnity cityEnity = cityList.get(j);
                    // This local shadows the field of the same name, so the outer add below must
                    // use this.countrys.
                    List<CountryEnity> countrys = cityEnity.getCitys();
                    result.add(countrys);
                }
                this.countrys.add(result);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }


    private void upload( Success success)
    {
        // The checks run in order: name, detailed address, phone, then region. The first failure
        // shows a toast, focuses the field where there is one, and returns without sending.
        if (TextUtils.isEmpty(username.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入姓名", Toast.LENGTH_LONG);
            username.requestFocus();
            return;
        } else if (TextUtils.isEmpty(address.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入详细地址", Toast.LENGTH_LONG);
            address.requestFocus();
            return;
        } else if (TextUtils.isEmpty(phonenumber.getText().toString().trim()))
        {
            ToastUtil.showToast(getBaseContext(), "请输入手机号", Toast.LENGTH_LONG);
            phonenumber.requestFocus();
            return;
        }
        else if(proviceName==null)
        {
            ToastUtil.showToast(getBaseContext(), "请选择收货地址", Toast.LENGTH_LONG);
            return;
        }

        // Codes and names for each region level are sent as separate keys.
        Map<String, Object> map = new HashMap<>();
        map.put("name", username.getText().toString().trim());
        map.put("province",proviceCode);
        map.put("province_name",proviceName);
        map.put("city",cityCode);
        map.put("city_name",cityName);
        map.put("area", countryCode);
        map.put("area_name",countryName);
        map.put("mobile", phonenumber.getText().toString());
        map.put("address", address.getText().toString());
        // The default-address checkbox is sent as 1 or 0, not as a boolean.
        map.put("is_default", checkbox.isChecked() ? 1 : 0);

        // The success callback from share() is passed straight to HttpUtil.Json.
        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(getBaseContext(), WebService.addAddress), JsonUtils.fromMap(map), success);
    }
}
