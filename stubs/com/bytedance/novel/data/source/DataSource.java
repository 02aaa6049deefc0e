// Stand-in for the novel SDK: where a book opened in the reader comes from.
package com.bytedance.novel.data.source;

public class DataSource {
}
