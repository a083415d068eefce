package com.fennovan.quanben;

/**
 * Second page of the book mall: the rows of the category code "nvsheng".
 */
public class TxtNovelBookTopFragmentByNvSheng extends TxtNovelBookTopFragment {
    public TxtNovelBookTopFragmentByNvSheng() {
        code = "nvsheng";
    }
}
