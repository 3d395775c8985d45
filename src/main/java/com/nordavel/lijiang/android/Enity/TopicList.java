/*
 * Response model for a paged topic listing: the result key fills topicDes, whose list holds one
 * page of Topic entries alongside page numbers, sizes and first, last, previous and next flags.
 */
package com.nordavel.lijiang.android.Enity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TopicList {

    public int code;
    @JSONField(name = "result")
    public TopicDes topicDes;

    public class TopicDes {

        public int lastPage;
        public int nextPage;
        public int pageNum;
        public int firstPage;
        public boolean isFirstPage;
        public boolean hasPreviousPage;
        public boolean isLastPage;
        public boolean hasNextPage;
        public List<Topic> list;
        public int pageSize;
        public int size;

    }
}
