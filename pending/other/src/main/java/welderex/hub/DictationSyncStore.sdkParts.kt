// Members split out of welderex/hub/DictationSyncStore.kt (with its `: ResponseTransformer` supertype): copies of
// a payment SDK's result parsing and an image library's transcoder under obfuscated names that nothing
// calls; they stay out of the build.
    fun extractExternalSdkData(tuple: String): String? {
        // Stays null unless a segment with this key is found; a later segment with the same key
        // replaces an earlier one.
        var externalSdkData: String? = null
        try {

            // Segments are separated by semicolons, and the empty segment left by a trailing
            // separator is dropped.
            val arrayStr = tuple.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (e in arrayStr) {
                // A limit of 2 splits only at the first equals sign, so a value may itself contain
                // one; a segment with no equals sign is skipped.
                val pair = e.split("=".toRegex(), limit = 2).toTypedArray()
                if (pair.size == 2) {
                    val key = pair[0].trim()
                    val `val` = pair[1].trim()
                    if (TextUtils.equals(key, "externalSdkData")) {
                        // Drops the first and last characters, so externalSdkData={abc} yields
                        // abc. A value shorter than two characters throws, and the catch logs it
                        // and returns what was found before.
                        externalSdkData = `val`.substring(1, `val`.length - 1)
                    }
                }
            }
        } catch (ex: Throwable) {
            ErrorLogger.e(ex)
        }

        return externalSdkData
    }


    fun extractBracedValue(tupleStr: String?, key: String?): String {
        try {
            // The key must start the string or follow a semicolon, and group 2 captures the
            // shortest run of characters other than a closing brace between its braces.
            val regexp = "(^|;)$key=\\{([^}]*?)\\}"
            val pattern = Pattern.compile(regexp)
            val matcher = pattern.matcher(tupleStr)
            if (matcher.find()) {
                return matcher.group(2)
            }
        } catch (ex: Throwable) {
            ErrorLogger.e(ex)
        }

        // Returned when nothing matches or matching throws, for example on a null tupleStr.
        return "?"
    }

    fun parseResultMap(context: TraceContext, resultTuple: String): HashMap<String, String> {
        // The defaults below are built from code 6001 and survive only when parsing throws; a
        // successful parse replaces the whole map, defaults included.
        var ic = ResultCodes.toInternalCode(6001)
        var resultMap = HashMap<String, String>()
        resultMap.put(
            "resultStatus",
            ResultCodes.toPayCode(ic).toString()
        )
        resultMap.put("memo", ResultCodes.getStatusMessage(ic))
        resultMap.put("result", "")
        try {

            resultMap = parseKeyValuePairs(resultTuple)
        } catch (ex: Throwable) {
            AnalyticsLogger.d(context, "biz", "FormatResultEx", ex)
        }

        return resultMap
    }


    fun parseKeyValuePairs(resultTuple: String): HashMap<String, String> {
        val resultArray = resultTuple.split(";".toRegex()).dropLastWhile { it.isEmpty() }
        val resultMap = HashMap<String, String>()
        for (e in resultArray) {
            // Each segment must contain ={; otherwise indexOf returns -1, substring throws, and
            // parseResultMap keeps its defaults.
            val key = e.substring(0, e.indexOf("={"))
            val infix = StringPairUtil.separatorFor(key, "={")
            val sepA = e.indexOf(infix)
            val sepB = e.lastIndexOf("}")
            // The value runs from just after the separator to the segment's last closing brace;
            // with a separator of ={, a={1} maps a to 1 and b={} maps b to an empty string.
            resultMap.put(key, e.substring(sepA + infix.length, sepB))
        }

        return resultMap
    }


    // Copies the decoder data into a byte array, reusing the backing array when it spans the whole buffer
    override fun transform(
        decoded: ModelLoaderLoadData<ResponseBodyHolder>,
        options: DecodeOptions
    ): ModelLoaderLoadData<ByteArray>? {
        val buffer = decoded.get().state.loader.decoder.getData().asReadOnlyBuffer()
        val slice = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteBufferArrays.ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            // Copies from position 0 to the limit through a fresh read-only view, which leaves the
            // decoder buffer's own position unchanged.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(bytes)
        }
        return ByteArrayResponseBody(bytes)
    }
