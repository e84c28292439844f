/*
 * Marker class whose annotation lists, for Hilt's component-tree processing, the aggregated
 * dependency classes, the component-definition classes and the root class that together make up
 * this app's component tree. It has no body. The annotation names forty aggregated entries,
 * fifteen definitions and one root.
 */
package com.cyvonex.aistudy.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import he.a0_2;
import he.b0_2;
import he.c0_2;
import he.d0_2;
import he.e0_2;
import he.f0_2;
import he.g0_2;
import he.h0_2;
import he.i0_2;
import he.j0_2;
import he.k0_2;
import he.l0_2;
import he.m0_2;
import he.n0_2;
import he.y_2;
import he.z_2;

@ComponentTreeDeps(aggregatedDeps = {he.a_2.class, he.b_2.class, he.c_2.class, he.d_2.class, he.e_2.class, he.f_2.class, he.g_2.class, he.h_2.class, he.i_2.class, he.j.class, he.k_2.class, he.l_2.class, he.m_2.class, he.n_2.class, he.o_2.class, he.p_2.class, he.q_2.class, he.r_2.class, he.s_2.class, he.t.class, he.u_2.class, he.v_2.class, he.w_2.class, he.x_2.class, y_2.class, z_2.class, a0_2.class, b0_2.class, c0_2.class, d0_2.class, e0_2.class, f0_2.class, g0_2.class, h0_2.class, i0_2.class, j0_2.class, k0_2.class, l0_2.class, m0_2.class, n0_2.class}, defineComponentDeps = {de.a_2.class, de.b_2.class, de.c_2.class, de.d_2.class, de.e_2.class, de.f_2.class, de.g_2.class, de.h_2.class, de.i_2.class, de.j.class, de.k_2.class, de.l_2.class, de.m_2.class, de.n_2.class, de.o_2.class}, rootDeps = ae.a_2.class)
public final class HiltComponentTreeDeps {
}
