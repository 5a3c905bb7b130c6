/*
 * Listens for radio-group changes in the word font-size dialog, reads the chosen button's tag as
 * an integer level and stores it through the font-size preference delegate.
 */
package welderex.hub

import android.widget.RadioButton
import android.widget.RadioGroup
import cn.telleto.android.digitize.widgets.dialog.DialogWordFontSizeSetting

class FontSizeRadioListener(val dialog: DialogWordFontSizeSetting, val fontSize: PreferenceDelegate) :
        RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        val radioButton = group.findViewById<RadioButton>(i)
        // The tag must be a String holding an integer such as "2"; another type fails the cast and
        // non-numeric text makes toInt throw.
        val tag = radioButton.tag as String
        val textLevel = tag.toInt()
        fontSize.setValue(DialogWordFontSizeSetting.properties[0], textLevel)
    }

}
