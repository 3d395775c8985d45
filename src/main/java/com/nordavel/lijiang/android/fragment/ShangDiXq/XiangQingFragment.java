/*
 * Shows a detail page. It takes the "content" argument, passes it through HtmlUtil.getNewContent
 * and loads the result into a WebView as UTF-8 HTML, without fetching anything over the network.
 */
package com.nordavel.lijiang.android.fragment.ShangDiXq;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.HtmlUtil;

/*
 * 详情
 */
public class XiangQingFragment extends BaseFragment {
    @BindView(R.id.fragment_webView)
    WebView webView;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_shangpxq_xq, null);
        ButterKnife.bind(this,view);
        String content = getArguments().getString("content");
        // A missing "content" key is passed on as null to HtmlUtil.getNewContent.
        webView.loadData(HtmlUtil.getNewContent(content), "text/html;charset=UTF-8", null);
        return view;
    }
}
