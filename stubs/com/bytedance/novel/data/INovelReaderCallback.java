// Stand-in for the novel SDK: the host's reader callback contract.
package com.bytedance.novel.data;

public interface INovelReaderCallback {
}
