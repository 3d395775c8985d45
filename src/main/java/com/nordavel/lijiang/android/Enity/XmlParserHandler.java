/*
 * A SAX handler that builds a province, city and district tree in one pass. Each start tag is
 * matched by qName: a province starts a new entry, a city is appended to the latest province, and
 * a district to the latest city. The XML must therefore nest them in that order, and other tags
 * are ignored. getDataList returns the filled list once parsing is done.
 */
package com.nordavel.lijiang.android.Enity;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析省市区XML (assets/province_data.xml):
 * &lt;province code name&gt; &lt;city code name&gt; &lt;district code name/&gt;.
 */
public class XmlParserHandler extends DefaultHandler {
    private List<ProviceEnity> provinceList = new ArrayList<>();
    private ProviceEnity province;
    private CityEnity city;

    public List<ProviceEnity> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // An attribute missing from a tag comes back from SAX as null, and it is stored as null.
        String code = attributes.getValue("code");
        String name = attributes.getValue("name");
        if (qName.equals("province")) {
            province = new ProviceEnity(code, name);
            provinceList.add(province);
        } else if (qName.equals("city")) {
            city = new CityEnity(code, name);
            province.getCitys().add(city);
        } else if (qName.equals("district")) {
            city.getCitys().add(new CountryEnity(code, name));
        }
    }
}
