/*
 * Response model for a paged comment listing: code holds the status and the result key fills
 * comments, whose list holds one page of Comment entries beside its page numbers and first, last,
 * previous and next flags.
 */
package com.nordavel.lijiang.android.Enity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CommentList{

    public int code;
    @JSONField(name = "result")
    public Comments comments;

    public class Comments{

        public int nextPage;
        public int pageNum;
        public int firstPage;
        public boolean isFirstPage;
        public boolean hasPreviousPage;
        public boolean isLastPage;
        public boolean hasNextPage;
        public List<Comment> list;

    }
}
