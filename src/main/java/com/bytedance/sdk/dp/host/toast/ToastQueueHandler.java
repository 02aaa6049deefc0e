/*
 * Shows toast records one at a time from a FIFO queue, where a newer record of equal or higher
 * priority can cut the current one short. Every end of display goes through a MESSAGE_TOAST_END
 * message, and handling it removes and disposes the record and shows the next one. The instance
 * comes from getInstance.
 */
package com.bytedance.sdk.dp.host.toast;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.LinkedList;

class ToastQueueHandler extends Handler {
    private static final int MESSAGE_TOAST_END = 2;
    private final LinkedList<ToastRecord> queue = new LinkedList<>();

    private void showNext() {
        if (queue.isEmpty()) {
            return;
        }

        ToastRecord record = queue.peek();
        if (record == null) {
            // 无效对象
            queue.poll();
            showNext();
            return;
        }

        // A waiting record of equal or higher priority wins: the head is dropped without being
        // shown and the check repeats, so with priorities 1, 2, 2 only the last one is shown.
        if (queue.size() > 1) {
            // 检查下一个对象的优先级
            ToastRecord next = queue.get(1);
            if (next.getPriority() >= record.getPriority()) {
                // 取消当前任务
                queue.remove(record);
                showNext();
                return;
            }
        }

        showRecord(record);
    }

    private void dismissRecord(ToastRecord record) {
        queue.remove(record);

        // 释放资源
        record.dispose();

        showNext();
    }

    private void sendDelayedDismiss(ToastRecord record) {
        // Only one end message is pending at a time, so a new schedule replaces an older one.
        removeMessages(MESSAGE_TOAST_END);

        Message msg = obtainMessage(MESSAGE_TOAST_END);
        msg.obj = record;

        sendMessageDelayed(msg, record.getDuration());
    }

    private void sendDismissNow(ToastRecord record) {
        removeMessages(MESSAGE_TOAST_END);

        Message msg = obtainMessage(MESSAGE_TOAST_END);
        msg.obj = record;
        sendMessage(msg);
    }

    private void showRecord(@NonNull ToastRecord record) {
        record.show();

        sendDelayedDismiss(record);
    }

    private boolean isQueueNotEmpty() {
        return queue.size() > 0;
    }

    private void enqueue(@NonNull ToastRecord record) {
        boolean isQueueNotEmpty = isQueueNotEmpty();

        // 添加队列
        queue.add(record);

        if (isQueueNotEmpty) {
            // Only a record arriving while exactly one is queued can cut in: with a priority-1
            // toast up, a priority-2 arrival ends it at once, while a priority-0 arrival waits out
            // its duration; later arrivals just queue.
            if (queue.size() == 2) {
                ToastRecord cur = queue.peek();
                if (record.getPriority() >= cur.getPriority()) {
                    // 让当前任务快速结束
                    sendDismissNow(cur);
                }
            }
        } else {
            showNext();
        }
    }

    static ToastQueueHandler getInstance() {
        return InstanceHolder.instance;
    }

    private ToastQueueHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        switch (msg.what) {
            case MESSAGE_TOAST_END:
                dismissRecord((ToastRecord) msg.obj);
                break;
            default:
                break;
        }
    }

    void addRecord(ToastRecord record) {
        if (record == null) {
            return;
        }

        // The record passed in is not queued itself; its getNext result is, and nothing is queued
        // when that is null.
        ToastRecord next = record.getNext();
        if (next == null) {
            return;
        }

        enqueue(next);
    }

    private static class InstanceHolder {
        private static final ToastQueueHandler instance = new ToastQueueHandler();
    }
}
