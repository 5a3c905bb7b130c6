package welderex.hub

/**
 * A property kept under its key in the database store [PreferenceDelegate] reads (type 5), where the
 * same keys are written (listen_root_id, study_order_setting_*, word_detail_book_list_sort_data).
 */
typealias IntPreference<T> = PreferenceDelegate<T>
