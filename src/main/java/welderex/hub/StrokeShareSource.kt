package welderex.hub

/** The text of a stroke-animation share: DialogShareContent reads it as the stroke key and the QR link (the job of MultiTargetListener type 20). */
class StrokeShareSource(@JvmField var target: Any?)
