package welderex.hub

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import java.util.Locale

open class RichTextFormatter: SpanFormatter
{
  // Accepts while the span is shorter than maxLength and its end has not reached the full length.
  override fun accept(state: LayoutState): Boolean =
    state.end - state.start < state.limits.maxLength()
      && state.end < state.limits.length()
  
  companion object
  {
    // Unknown channels map to an empty string.
    fun mapShareChannel(shareChannel: String): String =
      when (shareChannel)
      {
        "qq" -> "app_407_qqf"
        "qq_zone" -> "app_407_qqz"
        "wechat_friends" -> "app_407_wcf"
        "wechat_moments" -> "app_407_fc"
        "sina_weibo" -> "app_407_sinaw"
        else -> ""
      }
    
    fun formatRichText(input: String): SpannableStringBuilder
    {
      try {
        val output = SpannableStringBuilder()
        var i = 0
        
        while (i < input.length) {
          // A '<' that does not open a known, properly closed tag is copied as plain text.
          val tagInfo = if (input[i] == '<') parseTagAt(i, input) else null
          
          if (tagInfo != null) {
            val (tagName, content, newIndex) = tagInfo
            
            when (tagName) {
              "suffix", "nondv" -> {
                // Content is formatted recursively, so tags nested inside are resolved first.
                val formattedContent = formatRichText(content)
                val smallCapsStart = output.length
                // Uppercasing yields a plain String and loses the inner spans. copyStyleSpans then
                // re-applies the bold and italic spans at the original offsets.
                val upperCaseContent = formattedContent.toString().uppercase(Locale.ROOT)
                output.append(upperCaseContent)
                
                // Apply small caps style for suffix and nondv
                output.setSpan(
                  SmallCapsSpan(),
                  smallCapsStart,
                  output.length,
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Copy style spans from formattedContent to output
                copyStyleSpans(formattedContent, output, smallCapsStart)
              }
              "b" -> {
                val formattedContent = formatRichText(content)
                val boldStart = output.length
                output.append(formattedContent)
                // Apply bold style
                output.setSpan(
                  StyleSpan(Typeface.BOLD),
                  boldStart,
                  output.length,
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
              }
              "i" -> {
                val formattedContent = formatRichText(content)
                val italicStart = output.length
                output.append(formattedContent)
                // Apply italic style
                output.setSpan(
                  StyleSpan(Typeface.ITALIC),
                  italicStart,
                  output.length,
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
              }
            }
            i = newIndex
          } else {
            output.append(input[i])
            i++
          }
        }
        return output
      } catch(ive: Exception)
      {
        // Any failure is rethrown wrapped, with the original kept as the cause.
        throw Exception("Failed to parse and format text: ${ive.message}", ive)
      }
    }
    
    /**
     * Parse HTML-like tags and their content from the input string, starting from a given index.
     *
     * This function identifies tags like `<nondv>`, `<b>`, `<suffix>`, and `<i>` and
     * extracts their name, content, and the index where the tag ends.
     *
     * @param index The position in the input string from which to start parsing.
     * @param input The input string containing the text to parse.
     * @return A [Triple] containing the tag name, its content, and the end index as an [Int] if a valid tag is found,
     *         or null if no valid tag is found at the specified index.
     */
    private fun parseTagAt(index: Int, input: String): Triple<String, String, Int>?
    {
      if (index < input.length && input[index] == '<') {
        var currentIndex = index
        
        // The tag name runs to the first '>', so a tag like "<b class>" is not recognised.
        val tagEndIndex = input.indexOf('>', currentIndex)
        
        if (tagEndIndex == -1) return null
        val tagName = input.substring(currentIndex + 1, tagEndIndex)
        
        val knownTags = listOf("b", "i", "suffix", "nondv")
        
        if (tagName in knownTags) {
          val closingTag = "</$tagName>"
          val startContent = tagEndIndex + 1
          var endTagIndex = startContent
          var nestingLevel = 1
          
          // Same-name opening and closing tags are counted so nested pairs match. For
          // "<b>x<b>y</b></b>" the content is "x<b>y</b>" and the returned end index is 16.
          while (endTagIndex < input.length && nestingLevel > 0) {
            val nextOpenTagIndex = input.indexOf("<$tagName>", endTagIndex)
            val nextClosingTagIndex = input.indexOf(closingTag, endTagIndex)
            
            endTagIndex = when {
              // An unclosed tag returns null, so its '<' is emitted literally.
              nextClosingTagIndex == -1 -> return null
              nextOpenTagIndex == -1 || nextClosingTagIndex < nextOpenTagIndex -> {
                nestingLevel--
                nextClosingTagIndex + closingTag.length
              }
              
              else -> {
                // Skip past the nested opening tag, whose length is the name plus two brackets.
                nestingLevel++
                nextOpenTagIndex + tagName.length + 2
              }
            }
            
            if (nestingLevel == 0) {
              val content = input.substring(startContent, endTagIndex - closingTag.length)
              return Triple(tagName, content, endTagIndex)
            }
          }
        }
      }
      
      return null
    }
    
    /**
     * Copy [StyleSpan]s from the source [SpannableStringBuilder]
     * to the target [SpannableStringBuilder].
     *
     * @param source The source [SpannableStringBuilder] containing the formatted content.
     * @param target The target [SpannableStringBuilder] where the spans will be copied.
     * @param targetOffset The offset in the target to apply the spans.
     */
    private fun copyStyleSpans(
      source: SpannableStringBuilder,
      target: SpannableStringBuilder,
      targetOffset: Int
    )
    {
      // Only StyleSpans are carried over. Other span types in the source are not copied.
      val spans = source.getSpans(0, source.length, Object::class.java)
      spans.forEach { span ->
        val start = source.getSpanStart(span)
        val end = source.getSpanEnd(span)
        val flags = source.getSpanFlags(span)
        
        when (span) {
          is StyleSpan -> target.setSpan(
            StyleSpan(span.style),
            start + targetOffset,
            end + targetOffset,
            flags
          )
        }
      }
    }
  }
}
