/*
 * Stand-in for superslim's LayoutManager (com.tonicartos:superslim, which no registry here serves):
 * only what the app calls. It lays the rows out in one vertical list through RecyclerView's
 * LinearLayoutManager, and gives each row its own LayoutParams, whose span a section title sets.
 */
package com.tonicartos.superslim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManager extends LinearLayoutManager {
    public LayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** A row's layout parameters: how many columns of its section it spans. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int span = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** A span below zero. */
        public static class InvalidSpanException extends RuntimeException {
            public InvalidSpanException() {
                super("Invalid span: a row spans zero or more columns");
            }
        }
    }
}
