package com.symemex.beautybell.commonui.view

interface SearchListListener<T> {

    /**
     * 키워드 검색후 목록 요청일때 발생함.
     */
    fun onSearch(keyword: String)

    /**
     * 타겟 선택시(정확히 말하면 목록중 하나 선택시) 해당 객체 callback.
     */
    fun onModelSelected(model: T)

}
