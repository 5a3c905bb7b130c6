/*
 * Pairs each model choice with the file names of its int8 ONNX model and its vocabulary text file.
 */
package com.welderex.vector.pojo

enum class AppLLMType(val modelFileName: String, val vocabFileName: String) {

    /**
     * bge英文
     */
    BGE_EN("bge_model_en_int8.onnx", "bge_en_vocab.txt"),

    /**
     * bge中文
     */
    BGE_ZH("bge_model_zh_int8.onnx", "bge_zh_vocab.txt"),

    /**
     * minilm
     */
    MINILM_L6_V2("minilm_model_int8.onnx", "mini_lm_vocab.txt"),


}
