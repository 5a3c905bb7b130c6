package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Attribute sets of the collection's custom views, as the views read them (declare-styleable in attrs.xml). */
object StyleableRes {
    /** The QR scan cover: frame width, corner length/width/outside, outside dim, corner and laser colours, laser shown. */
    @JvmField
    val QRCoverView: IntArray = R.styleable.QRCoverView
    @JvmField val QRCoverView_scanRectWidth = R.styleable.QRCoverView_scanRectWidth
    @JvmField val QRCoverView_cornerLength = R.styleable.QRCoverView_cornerLength
    @JvmField val QRCoverView_cornerWidth = R.styleable.QRCoverView_cornerWidth
    @JvmField val QRCoverView_cornerOutside = R.styleable.QRCoverView_cornerOutside
    @JvmField val QRCoverView_outsideBackgroundColor = R.styleable.QRCoverView_outsideBackgroundColor
    @JvmField val QRCoverView_cornerColor = R.styleable.QRCoverView_cornerColor
    @JvmField val QRCoverView_laserColor = R.styleable.QRCoverView_laserColor
    @JvmField val QRCoverView_laserVisible = R.styleable.QRCoverView_laserVisible
}
