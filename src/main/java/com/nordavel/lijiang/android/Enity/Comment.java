package com.nordavel.lijiang.android.Enity;

/**
 * 资讯评论: the same fields as a review (PingLun).
 */
public class Comment extends PingLun {
}
