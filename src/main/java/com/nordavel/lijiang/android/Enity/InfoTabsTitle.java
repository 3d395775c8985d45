/*
 * Holds the news tab tree parsed by fastjson and flattens it into arrays for tab widgets.
 * getFirstTitles gives the top-level names. Each FirstTitle gives its children's ids and names in
 * the same order, so index i in both arrays describes the same tab.
 */
package com.nordavel.lijiang.android.Enity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class InfoTabsTitle {
    /**
     * The key "result" holds the first-level tabs.
     */
    @JSONField(name = "result")
    public List<FirstTitle> titleList;

    /**
     * The array length equals the list size, so a reply with no tabs gives an empty array.
     */
    public String[] getFirstTitles() {
        String[] titles = new String[titleList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = titleList.get(i).name;
        }
        return titles;
    }

    /**
     * A tab and its second-level tabs (childList, empty when it has none).
     */
    public static class FirstTitle {
        public int id;
        public String name;
        public List<FirstTitle> childList;

        /**
         * The same FirstTitle type serves both levels, so a child could hold further children, but
         * only one level below is read here.
         */
        public int[] getSecondTitleIds() {
            int[] ids = new int[childList.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = childList.get(i).id;
            }
            return ids;
        }

        public String[] getSecondTitles() {
            String[] titles = new String[childList.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = childList.get(i).name;
            }
            return titles;
        }
    }
}
