package welderex.hub

import java.util.LinkedList

/**
 * Singleton with no fields of its own, so its three jobs (tag building, encoder registration and
 * the layout result callback) share no state between calls.
 */
object UserTagRegistry: ResultCallback4 {

    /**
     * Returns "user_tag", followed by "_" and [userId] when [userId] is not empty.
     */
    @JvmStatic
    fun buildUserTag(
        userId: String
    ): String {
        // Worked example: userId "abc" gives "user_tag_abc", while an empty userId gives plain
        // "user_tag" with no trailing underscore.
        val tag = StringBuilder("user_tag")
        // Only a zero-length id takes the short form. A blank id such as " " is not empty, so it
        // still gets the "_" separator: "user_tag_ ".
        return if (userId.isEmpty()) {
            tag.toString()
        } else {
            tag.append("_").append(userId).toString()
        }
    }

    /**
     * Registers all encoders with the provided [EncoderRegistry].
     *
     * @param encoderRegistry The registry to which the encoders will be registered.
     */
    fun registerEncoders(encoderRegistry: EncoderRegistry) {
        // Each line pairs one class with the encoder held in the static field `a` of a class in
        // the ML Kit vision common package. A class has an encoder through this method only if it
        // has a line here, so a new class needs its own line. Every pairing goes to the same
        // registry, and nothing is returned.
        encoderRegistry.registerEncoder(i47::class.java, com.google.android.gms.internal.mlkit_vision_common.x1.a)
        encoderRegistry.registerEncoder(e87::class.java, com.google.android.gms.internal.mlkit_vision_common.d4.a)
        encoderRegistry.registerEncoder(k47::class.java, com.google.android.gms.internal.mlkit_vision_common.y1.a)
        encoderRegistry.registerEncoder(z47::class.java, com.google.android.gms.internal.mlkit_vision_common.a2.a)
        encoderRegistry.registerEncoder(v47::class.java, com.google.android.gms.internal.mlkit_vision_common.z1.a)
        encoderRegistry.registerEncoder(x47::class.java, com.google.android.gms.internal.mlkit_vision_common.b2.a)
        encoderRegistry.registerEncoder(g27::class.java, com.google.android.gms.internal.mlkit_vision_common.a1.a)
        encoderRegistry.registerEncoder(e27::class.java, com.google.android.gms.internal.mlkit_vision_common.z0.a)
        encoderRegistry.registerEncoder(o37::class.java, com.google.android.gms.internal.mlkit_vision_common.q1.a)
        encoderRegistry.registerEncoder(q77::class.java, com.google.android.gms.internal.mlkit_vision_common.v3.a)
        encoderRegistry.registerEncoder(c27::class.java, com.google.android.gms.internal.mlkit_vision_common.y0.a)
        encoderRegistry.registerEncoder(a27::class.java, com.google.android.gms.internal.mlkit_vision_common.x0.a)
        encoderRegistry.registerEncoder(r57::class.java, com.google.android.gms.internal.mlkit_vision_common.m2.a)
        encoderRegistry.registerEncoder(y87::class.java, com.google.android.gms.internal.mlkit_vision_common.k1.a)
        encoderRegistry.registerEncoder(i37::class.java, com.google.android.gms.internal.mlkit_vision_common.n1.a)
        encoderRegistry.registerEncoder(c37::class.java, com.google.android.gms.internal.mlkit_vision_common.j1.a)
        encoderRegistry.registerEncoder(t57::class.java, com.google.android.gms.internal.mlkit_vision_common.n2.a)
        encoderRegistry.registerEncoder(n77::class.java, com.google.android.gms.internal.mlkit_vision_common.s3.a)
        encoderRegistry.registerEncoder(o77::class.java, com.google.android.gms.internal.mlkit_vision_common.t3.a)
        encoderRegistry.registerEncoder(m77::class.java, com.google.android.gms.internal.mlkit_vision_common.r3.a)
        encoderRegistry.registerEncoder(h57::class.java, com.google.android.gms.internal.mlkit_vision_common.h2.a)
        encoderRegistry.registerEncoder(x87::class.java, com.google.android.gms.internal.mlkit_vision_common.h0.a)
        encoderRegistry.registerEncoder(j57::class.java, com.google.android.gms.internal.mlkit_vision_common.i2.a)
        encoderRegistry.registerEncoder(i67::class.java, com.google.android.gms.internal.mlkit_vision_common.v2.a)
        encoderRegistry.registerEncoder(n67::class.java, com.google.android.gms.internal.mlkit_vision_common.y2.a)
        encoderRegistry.registerEncoder(m67::class.java, com.google.android.gms.internal.mlkit_vision_common.x2.a)
        encoderRegistry.registerEncoder(k67::class.java, com.google.android.gms.internal.mlkit_vision_common.w2.a)
        encoderRegistry.registerEncoder(c77::class.java, com.google.android.gms.internal.mlkit_vision_common.h3.a)
        encoderRegistry.registerEncoder(d77::class.java, com.google.android.gms.internal.mlkit_vision_common.i3.a)
        encoderRegistry.registerEncoder(f77::class.java, com.google.android.gms.internal.mlkit_vision_common.k3.a)
        encoderRegistry.registerEncoder(e77::class.java, com.google.android.gms.internal.mlkit_vision_common.j3.a)
        encoderRegistry.registerEncoder(f57::class.java, com.google.android.gms.internal.mlkit_vision_common.g2.a)
        encoderRegistry.registerEncoder(g77::class.java, com.google.android.gms.internal.mlkit_vision_common.l3.a)
        encoderRegistry.registerEncoder(h77::class.java, com.google.android.gms.internal.mlkit_vision_common.m3.a)
        encoderRegistry.registerEncoder(i77::class.java, com.google.android.gms.internal.mlkit_vision_common.n3.a)
        encoderRegistry.registerEncoder(j77::class.java, com.google.android.gms.internal.mlkit_vision_common.o3.a)
        encoderRegistry.registerEncoder(l77::class.java, com.google.android.gms.internal.mlkit_vision_common.p3.a)
        encoderRegistry.registerEncoder(k77::class.java, com.google.android.gms.internal.mlkit_vision_common.q3.a)
        encoderRegistry.registerEncoder(b77::class.java, com.google.android.gms.internal.mlkit_vision_common.d3.a)
        encoderRegistry.registerEncoder(z37::class.java, com.google.android.gms.internal.mlkit_vision_common.v1.a)
        encoderRegistry.registerEncoder(z67::class.java, com.google.android.gms.internal.mlkit_vision_common.f3.a)
        encoderRegistry.registerEncoder(y67::class.java, com.google.android.gms.internal.mlkit_vision_common.e3.a)
        encoderRegistry.registerEncoder(a77::class.java, com.google.android.gms.internal.mlkit_vision_common.g3.a)
        encoderRegistry.registerEncoder(p77::class.java, com.google.android.gms.internal.mlkit_vision_common.u3.a)
        encoderRegistry.registerEncoder(k87::class.java, com.google.android.gms.internal.mlkit_vision_common.j4.a)
        encoderRegistry.registerEncoder(h17::class.java, com.google.android.gms.internal.mlkit_vision_common.m0.a)
        encoderRegistry.registerEncoder(e17::class.java, com.google.android.gms.internal.mlkit_vision_common.k0.a)
        encoderRegistry.registerEncoder(d17::class.java, com.google.android.gms.internal.mlkit_vision_common.j0.a)
        encoderRegistry.registerEncoder(f17::class.java, com.google.android.gms.internal.mlkit_vision_common.l0.a)
        encoderRegistry.registerEncoder(k17::class.java, com.google.android.gms.internal.mlkit_vision_common.o0.a)
        encoderRegistry.registerEncoder(j17::class.java, com.google.android.gms.internal.mlkit_vision_common.n0.a)
        encoderRegistry.registerEncoder(m17::class.java, com.google.android.gms.internal.mlkit_vision_common.p0.a)
        encoderRegistry.registerEncoder(o17::class.java, com.google.android.gms.internal.mlkit_vision_common.q0.a)
        encoderRegistry.registerEncoder(q17::class.java, com.google.android.gms.internal.mlkit_vision_common.r0.a)
        encoderRegistry.registerEncoder(r17::class.java, com.google.android.gms.internal.mlkit_vision_common.s0.a)
        encoderRegistry.registerEncoder(t17::class.java, com.google.android.gms.internal.mlkit_vision_common.t0.a)
        encoderRegistry.registerEncoder(ho6::class.java, com.google.android.gms.internal.mlkit_vision_common.d0.a)
        encoderRegistry.registerEncoder(oo6::class.java, com.google.android.gms.internal.mlkit_vision_common.f0.a)
        encoderRegistry.registerEncoder(ko6::class.java, com.google.android.gms.internal.mlkit_vision_common.e0.a)
        encoderRegistry.registerEncoder(w37::class.java, com.google.android.gms.internal.mlkit_vision_common.t1.a)
        encoderRegistry.registerEncoder(i27::class.java, com.google.android.gms.internal.mlkit_vision_common.b1.a)
        encoderRegistry.registerEncoder(uk6::class.java, com.google.android.gms.internal.mlkit_vision_common.d.a)
        encoderRegistry.registerEncoder(sk6::class.java, com.google.android.gms.internal.mlkit_vision_common.e.a)
        encoderRegistry.registerEncoder(z27::class.java, com.google.android.gms.internal.mlkit_vision_common.h1.a)
        encoderRegistry.registerEncoder(yk6::class.java, com.google.android.gms.internal.mlkit_vision_common.f.a)
        encoderRegistry.registerEncoder(xk6::class.java, com.google.android.gms.internal.mlkit_vision_common.g.a)
        encoderRegistry.registerEncoder(ml6::class.java, com.google.android.gms.internal.mlkit_vision_common.l.a)
        encoderRegistry.registerEncoder(kl6::class.java, com.google.android.gms.internal.mlkit_vision_common.m.a)
        encoderRegistry.registerEncoder(dl6::class.java, com.google.android.gms.internal.mlkit_vision_common.h.a)
        encoderRegistry.registerEncoder(cl6::class.java, com.google.android.gms.internal.mlkit_vision_common.i.a)
        encoderRegistry.registerEncoder(tm6::class.java, com.google.android.gms.internal.mlkit_vision_common.r.a)
        encoderRegistry.registerEncoder(sm6::class.java, com.google.android.gms.internal.mlkit_vision_common.s.a)
        encoderRegistry.registerEncoder(hn6::class.java, com.google.android.gms.internal.mlkit_vision_common.v.a)
        encoderRegistry.registerEncoder(en6::class.java, com.google.android.gms.internal.mlkit_vision_common.w.a)
        encoderRegistry.registerEncoder(do6::class.java, com.google.android.gms.internal.mlkit_vision_common.b0.a)
        encoderRegistry.registerEncoder(ao6::class.java, com.google.android.gms.internal.mlkit_vision_common.c0.a)
        encoderRegistry.registerEncoder(pn6::class.java, com.google.android.gms.internal.mlkit_vision_common.x.a)
        encoderRegistry.registerEncoder(ln6::class.java, com.google.android.gms.internal.mlkit_vision_common.y.a)
        encoderRegistry.registerEncoder(wn6::class.java, com.google.android.gms.internal.mlkit_vision_common.z.a)
        encoderRegistry.registerEncoder(sn6::class.java, com.google.android.gms.internal.mlkit_vision_common.a0.a)
        encoderRegistry.registerEncoder(s87::class.java, com.google.android.gms.internal.mlkit_vision_common.y3.a)
        encoderRegistry.registerEncoder(l87::class.java, com.google.android.gms.internal.mlkit_vision_common.c1.a)
        encoderRegistry.registerEncoder(p87::class.java, com.google.android.gms.internal.mlkit_vision_common.f2.a)
        encoderRegistry.registerEncoder(o87::class.java, com.google.android.gms.internal.mlkit_vision_common.e2.a)
        encoderRegistry.registerEncoder(m87::class.java, com.google.android.gms.internal.mlkit_vision_common.l1.a)
        encoderRegistry.registerEncoder(r87::class.java, com.google.android.gms.internal.mlkit_vision_common.x3.a)
        encoderRegistry.registerEncoder(q87::class.java, com.google.android.gms.internal.mlkit_vision_common.w3.a)
        encoderRegistry.registerEncoder(t87::class.java, com.google.android.gms.internal.mlkit_vision_common.z3.a)
        encoderRegistry.registerEncoder(n87::class.java, com.google.android.gms.internal.mlkit_vision_common.r1.a)
        encoderRegistry.registerEncoder(w87::class.java, com.google.android.gms.internal.mlkit_vision_common.l4.a)
        encoderRegistry.registerEncoder(v87::class.java, com.google.android.gms.internal.mlkit_vision_common.m4.a)
        encoderRegistry.registerEncoder(u87::class.java, com.google.android.gms.internal.mlkit_vision_common.k4.a)
        encoderRegistry.registerEncoder(r77::class.java, com.google.android.gms.internal.mlkit_vision_common.a4.a)
        encoderRegistry.registerEncoder(u37::class.java, com.google.android.gms.internal.mlkit_vision_common.s1.a)
        encoderRegistry.registerEncoder(b47::class.java, com.google.android.gms.internal.mlkit_vision_common.w1.a)
        encoderRegistry.registerEncoder(b17::class.java, com.google.android.gms.internal.mlkit_vision_common.i0.a)
        encoderRegistry.registerEncoder(k37::class.java, com.google.android.gms.internal.mlkit_vision_common.o1.a)
        encoderRegistry.registerEncoder(x37::class.java, com.google.android.gms.internal.mlkit_vision_common.u1.a)
        encoderRegistry.registerEncoder(a37::class.java, com.google.android.gms.internal.mlkit_vision_common.i1.a)
        encoderRegistry.registerEncoder(t27::class.java, com.google.android.gms.internal.mlkit_vision_common.e1.a)
        encoderRegistry.registerEncoder(v27::class.java, com.google.android.gms.internal.mlkit_vision_common.f1.a)
        encoderRegistry.registerEncoder(r27::class.java, com.google.android.gms.internal.mlkit_vision_common.d1.a)
        encoderRegistry.registerEncoder(x27::class.java, com.google.android.gms.internal.mlkit_vision_common.g1.a)
        encoderRegistry.registerEncoder(d57::class.java, com.google.android.gms.internal.mlkit_vision_common.d2.a)
        encoderRegistry.registerEncoder(b57::class.java, com.google.android.gms.internal.mlkit_vision_common.c2.a)
        encoderRegistry.registerEncoder(pk6::class.java, com.google.android.gms.internal.mlkit_vision_common.c.a)
        encoderRegistry.registerEncoder(h87::class.java, com.google.android.gms.internal.mlkit_vision_common.g4.a)
        encoderRegistry.registerEncoder(j87::class.java, com.google.android.gms.internal.mlkit_vision_common.i4.a)
        encoderRegistry.registerEncoder(i87::class.java, com.google.android.gms.internal.mlkit_vision_common.h4.a)
        encoderRegistry.registerEncoder(z07::class.java, com.google.android.gms.internal.mlkit_vision_common.g0.a)
        encoderRegistry.registerEncoder(z17::class.java, com.google.android.gms.internal.mlkit_vision_common.w0.a)
        encoderRegistry.registerEncoder(x17::class.java, com.google.android.gms.internal.mlkit_vision_common.v0.a)
        encoderRegistry.registerEncoder(v17::class.java, com.google.android.gms.internal.mlkit_vision_common.u0.a)
        encoderRegistry.registerEncoder(l57::class.java, com.google.android.gms.internal.mlkit_vision_common.j2.a)
        encoderRegistry.registerEncoder(p57::class.java, com.google.android.gms.internal.mlkit_vision_common.l2.a)
        encoderRegistry.registerEncoder(n57::class.java, com.google.android.gms.internal.mlkit_vision_common.k2.a)
        encoderRegistry.registerEncoder(hl6::class.java, com.google.android.gms.internal.mlkit_vision_common.j.a)
        encoderRegistry.registerEncoder(gl6::class.java, com.google.android.gms.internal.mlkit_vision_common.k.a)
        encoderRegistry.registerEncoder(v57::class.java, com.google.android.gms.internal.mlkit_vision_common.o2.a)
        encoderRegistry.registerEncoder(b67::class.java, com.google.android.gms.internal.mlkit_vision_common.r2.a)
        encoderRegistry.registerEncoder(x57::class.java, com.google.android.gms.internal.mlkit_vision_common.p2.a)
        encoderRegistry.registerEncoder(z57::class.java, com.google.android.gms.internal.mlkit_vision_common.q2.a)
        encoderRegistry.registerEncoder(lm6::class.java, com.google.android.gms.internal.mlkit_vision_common.n.a)
        encoderRegistry.registerEncoder(hm6::class.java, com.google.android.gms.internal.mlkit_vision_common.o.a)
        encoderRegistry.registerEncoder(t77::class.java, com.google.android.gms.internal.mlkit_vision_common.c4.a)
        encoderRegistry.registerEncoder(s77::class.java, com.google.android.gms.internal.mlkit_vision_common.b4.a)
        encoderRegistry.registerEncoder(f87::class.java, com.google.android.gms.internal.mlkit_vision_common.e4.a)
        encoderRegistry.registerEncoder(g87::class.java, com.google.android.gms.internal.mlkit_vision_common.f4.a)
        encoderRegistry.registerEncoder(o67::class.java, com.google.android.gms.internal.mlkit_vision_common.z2.a)
        encoderRegistry.registerEncoder(x67::class.java, com.google.android.gms.internal.mlkit_vision_common.c3.a)
        encoderRegistry.registerEncoder(p67::class.java, com.google.android.gms.internal.mlkit_vision_common.a3.a)
        encoderRegistry.registerEncoder(w67::class.java, com.google.android.gms.internal.mlkit_vision_common.b3.a)
        encoderRegistry.registerEncoder(bn6::class.java, com.google.android.gms.internal.mlkit_vision_common.t.a)
        encoderRegistry.registerEncoder(xm6::class.java, com.google.android.gms.internal.mlkit_vision_common.u.a)
        encoderRegistry.registerEncoder(m37::class.java, com.google.android.gms.internal.mlkit_vision_common.p1.a)
        encoderRegistry.registerEncoder(e37::class.java, com.google.android.gms.internal.mlkit_vision_common.m1.a)
        encoderRegistry.registerEncoder(d67::class.java, com.google.android.gms.internal.mlkit_vision_common.s2.a)
        encoderRegistry.registerEncoder(h67::class.java, com.google.android.gms.internal.mlkit_vision_common.u2.a)
        encoderRegistry.registerEncoder(f67::class.java, com.google.android.gms.internal.mlkit_vision_common.t2.a)
        encoderRegistry.registerEncoder(qm6::class.java, com.google.android.gms.internal.mlkit_vision_common.p.a)
        encoderRegistry.registerEncoder(om6::class.java, com.google.android.gms.internal.mlkit_vision_common.q.a)
    }

    /**
     * Moves every rect in [lines] down by half of the extra height measured for [state].
     */
    override fun onResults(
        state: LayoutState,
        lines: LinkedList<RectItem>
    ) {
        // The shift is computed once, before the loop, so every rect moves by the same amount.
        // Halving pushes the content down by half the extra height and leaves the other half below
        // it. For example, an extra height of 30 moves each rect down by 15. If extraHeight
        // returns an integer type, odd values lose the half: 31 also gives 15.
        val shift = LayoutStateMetrics.extraHeight(state) / 2

        // An empty list leaves nothing to move, so the call has no effect. The list itself is
        // never reordered, added to or removed from; only the rects inside it change.
        for (line in lines) {
            // r is the rect held by the item, so the edits below change that rect in place.
            // Callers see the moved rects through their own list, since nothing is returned.
            val r = line.rect
            // Top and bottom move by the same shift, so each rect keeps its height. Moving only
            // one edge would stretch or squash the rect instead of moving it.
            r.top += shift
            r.bottom += shift
        }
    }
}
