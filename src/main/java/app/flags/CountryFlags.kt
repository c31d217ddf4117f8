/*
 * Turns a two-letter code string into an Int drawable reference from FlagDrawables, ignoring
 * letter case, and returns one fixed fallback for anything it does not recognise. The lookup is a
 * String? extension declared inside the companion object, so callers reach it through the
 * companion scope rather than through an instance, and it reads no instance state. The companion's
 * init block touches a private holder object, which builds one CountryFlags instance when the
 * companion is first initialized. The lookup shares nothing with that instance and needs no call
 * order: each result depends only on the receiver and the default locale.
 */
package app.flags

/**
 * The shown code gives CountryFlags no constructor parameters, fields or instance methods of its
 * own; all of its behaviour sits in the companion object.
 */
class CountryFlags {

    /**
     * Because this object is private, only code inside CountryFlags can reach it. Its field is
     * created the first time the object is accessed, which here is the companion's init block, so
     * this path builds exactly one CountryFlags.
     */
    private object FlagHolder {
        /**
         * Evaluated once, during the first access to FlagHolder. JVM class initialization ensures
         * that even concurrent first accesses see the same single instance here.
         */
        val flags = CountryFlags()
    }

    /**
     * Because the companion is named, its members can be qualified as CountryFlags.FlagResource or
     * simply CountryFlags. Since flagResourceFor is a member extension, a call site needs the
     * companion in scope, for example by importing
     * app.flags.CountryFlags.FlagResource.flagResourceFor or by wrapping the call in
     * with(CountryFlags) { ... }.
     */
    companion object FlagResource {
        /**
         * Runs once, when the companion object is initialized, so the first use of any companion
         * member, including flagResourceFor, also pays for one CountryFlags construction. Building
         * CountryFlags while its own static initialization is still running re-enters the class
         * from the same thread, which the JVM allows. CountryFlags has no initializer work of its
         * own that could observe the partly initialized companion.
         */
        init {
            // Creates the shared instance as soon as the class is loaded
            FlagHolder.flags
        }

        /**
         * Lowers the receiver, compares it with a fixed table of two-letter strings and returns
         * the matching FlagDrawables entry. No trimming or length check happens, so " gb" or "gbr"
         * miss every branch. Worked example: "GB" lowers to "gb" and returns FlagDrawables.ic_gb,
         * while "xx" matches nothing and returns FlagDrawables.ic_cn. Although the return type is
         * Int?, unknown codes get the fallback, so callers cannot use a null result to detect
         * them.
         */
        fun String?.flagResourceFor(): Int? {
            // Because of the safe call, a null receiver makes the subject null, which equals no
            // string branch, so null also falls through to else and returns FlagDrawables.ic_cn.
            // That is the same value the "cn" branch returns, so a caller cannot tell "cn" apart
            // from a missing or unknown code by the result alone. The no-argument toLowerCase()
            // lowers by the default locale. Branches are tested top to bottom and the first equal
            // string wins. The list stops being alphabetical after "zw", so search the whole table
            // before adding or changing a code.
            return when(this?.toLowerCase()) {
                "ad" -> FlagDrawables.ic_ad
                "ae" -> FlagDrawables.ic_ae
                "af" -> FlagDrawables.ic_af
                "ag" -> FlagDrawables.ic_ag
                "ai" -> FlagDrawables.ic_ai
                "az" -> FlagDrawables.ic_az
                "bd" -> FlagDrawables.ic_bd
                "be" -> FlagDrawables.ic_be
                "bf" -> FlagDrawables.ic_bf
                "bg" -> FlagDrawables.ic_bg
                "bh" -> FlagDrawables.ic_bh
                "bi" -> FlagDrawables.ic_bi
                "bj" -> FlagDrawables.ic_bj
                "bw" -> FlagDrawables.ic_bw
                "bz" -> FlagDrawables.ic_bz
                "ca" -> FlagDrawables.ic_ca
                "cf" -> FlagDrawables.ic_cf
                "ck" -> FlagDrawables.ic_ck
                "cl" -> FlagDrawables.ic_cl
                "cm" -> FlagDrawables.ic_cm
                "cn" -> FlagDrawables.ic_cn
                "co" -> FlagDrawables.ic_co
                "cr" -> FlagDrawables.ic_cr
                "cu" -> FlagDrawables.ic_cu
                "cv" -> FlagDrawables.ic_cv
                "cw" -> FlagDrawables.ic_cw
                "cx" -> FlagDrawables.ic_cx
                "cy" -> FlagDrawables.ic_cy
                "cz" -> FlagDrawables.ic_cz
                "de" -> FlagDrawables.ic_de
                "dj" -> FlagDrawables.ic_dj
                "dk" -> FlagDrawables.ic_dk
                "do" -> FlagDrawables.ic_do
                "dz" -> FlagDrawables.ic_dz
                "ec" -> FlagDrawables.ic_ec
                "ee" -> FlagDrawables.ic_ee
                "eg" -> FlagDrawables.ic_eg
                "er" -> FlagDrawables.ic_er
                "es" -> FlagDrawables.ic_es
                "et" -> FlagDrawables.ic_et
                "eu" -> FlagDrawables.ic_eu
                "fi" -> FlagDrawables.ic_fi
                "fj" -> FlagDrawables.ic_fj
                "fk" -> FlagDrawables.ic_fk
                "fm" -> FlagDrawables.ic_fm
                "fo" -> FlagDrawables.ic_fo
                "fr" -> FlagDrawables.ic_fr
                "ga" -> FlagDrawables.ic_ga
                "gb" -> FlagDrawables.ic_gb
                "gd" -> FlagDrawables.ic_gd
                "ge" -> FlagDrawables.ic_ge
                "gg" -> FlagDrawables.ic_gg
                "gh" -> FlagDrawables.ic_gh
                "gi" -> FlagDrawables.ic_gi
                "gl" -> FlagDrawables.ic_gl
                "gm" -> FlagDrawables.ic_gm
                "gn" -> FlagDrawables.ic_gn
                "gp" -> FlagDrawables.ic_gp
                "gq" -> FlagDrawables.ic_gq
                "gr" -> FlagDrawables.ic_gr
                "gs" -> FlagDrawables.ic_gs
                "gt" -> FlagDrawables.ic_gt
                "gu" -> FlagDrawables.ic_gu
                "gw" -> FlagDrawables.ic_gw
                "gy" -> FlagDrawables.ic_gy
                "hk" -> FlagDrawables.ic_hk
                "hn" -> FlagDrawables.ic_hn
                "hr" -> FlagDrawables.ic_hr
                "ht" -> FlagDrawables.ic_ht
                "hu" -> FlagDrawables.ic_hu
                "id" -> FlagDrawables.ic_id
                "ie" -> FlagDrawables.ic_ie
                "il" -> FlagDrawables.ic_il
                "im" -> FlagDrawables.ic_im
                "in" -> FlagDrawables.ic_in
                "io" -> FlagDrawables.ic_io
                "iq" -> FlagDrawables.ic_iq
                "ir" -> FlagDrawables.ic_ir
                "is" -> FlagDrawables.ic_is
                "it" -> FlagDrawables.ic_it
                "je" -> FlagDrawables.ic_je
                "jm" -> FlagDrawables.ic_jm
                "jo" -> FlagDrawables.ic_jo
                "jp" -> FlagDrawables.ic_jp
                "ke" -> FlagDrawables.ic_ke
                "kg" -> FlagDrawables.ic_kg
                "kh" -> FlagDrawables.ic_kh
                "ki" -> FlagDrawables.ic_ki
                "km" -> FlagDrawables.ic_km
                "kn" -> FlagDrawables.ic_kn
                "kp" -> FlagDrawables.ic_kp
                "kr" -> FlagDrawables.ic_kr
                "kw" -> FlagDrawables.ic_kw
                "ky" -> FlagDrawables.ic_ky
                "kz" -> FlagDrawables.ic_kz
                "la" -> FlagDrawables.ic_la
                "lb" -> FlagDrawables.ic_lb
                "lc" -> FlagDrawables.ic_lc
                "li" -> FlagDrawables.ic_li
                "lk" -> FlagDrawables.ic_lk
                "lr" -> FlagDrawables.ic_lr
                "ls" -> FlagDrawables.ic_ls
                "lt" -> FlagDrawables.ic_lt
                "lu" -> FlagDrawables.ic_lu
                "lv" -> FlagDrawables.ic_lv
                "ly" -> FlagDrawables.ic_ly
                "ma" -> FlagDrawables.ic_ma
                "mc" -> FlagDrawables.ic_mc
                "md" -> FlagDrawables.ic_md
                "me" -> FlagDrawables.ic_me
                "mg" -> FlagDrawables.ic_mg
                "mh" -> FlagDrawables.ic_mh
                "mk" -> FlagDrawables.ic_mk
                "ml" -> FlagDrawables.ic_ml
                "mm" -> FlagDrawables.ic_mm
                "mn" -> FlagDrawables.ic_mn
                "mo" -> FlagDrawables.ic_mo
                "mp" -> FlagDrawables.ic_mp
                "mq" -> FlagDrawables.ic_mq
                "mr" -> FlagDrawables.ic_mr
                "ms" -> FlagDrawables.ic_ms
                "mt" -> FlagDrawables.ic_mt
                "mu" -> FlagDrawables.ic_mu
                "mv" -> FlagDrawables.ic_mv
                "mw" -> FlagDrawables.ic_mw
                "mx" -> FlagDrawables.ic_mx
                "my" -> FlagDrawables.ic_my
                "mz" -> FlagDrawables.ic_mz
                "na" -> FlagDrawables.ic_na
                "nc" -> FlagDrawables.ic_nc
                "ne" -> FlagDrawables.ic_ne
                "nf" -> FlagDrawables.ic_nf
                "ng" -> FlagDrawables.ic_ng
                "ni" -> FlagDrawables.ic_ni
                "nl" -> FlagDrawables.ic_nl
                "no" -> FlagDrawables.ic_no
                "nr" -> FlagDrawables.ic_nr
                "nu" -> FlagDrawables.ic_nu
                "nz" -> FlagDrawables.ic_nz
                "om" -> FlagDrawables.ic_om
                "pa" -> FlagDrawables.ic_pa
                "pe" -> FlagDrawables.ic_pe
                "pf" -> FlagDrawables.ic_pf
                "pg" -> FlagDrawables.ic_pg
                "ph" -> FlagDrawables.ic_ph
                "pk" -> FlagDrawables.ic_pk
                "pl" -> FlagDrawables.ic_pl
                "pm" -> FlagDrawables.ic_pm
                "pn" -> FlagDrawables.ic_pn
                "pr" -> FlagDrawables.ic_pr
                "ps" -> FlagDrawables.ic_ps
                "pt" -> FlagDrawables.ic_pt
                "pw" -> FlagDrawables.ic_pw
                "py" -> FlagDrawables.ic_py
                "qa" -> FlagDrawables.ic_qa
                "re" -> FlagDrawables.ic_re
                "ro" -> FlagDrawables.ic_ro
                "rs" -> FlagDrawables.ic_rs
                "ru" -> FlagDrawables.ic_ru
                "rw" -> FlagDrawables.ic_rw
                "sa" -> FlagDrawables.ic_sa
                "sb" -> FlagDrawables.ic_sb
                "sc" -> FlagDrawables.ic_sc
                "sd" -> FlagDrawables.ic_sd
                "se" -> FlagDrawables.ic_se
                "sg" -> FlagDrawables.ic_sg
                "sh" -> FlagDrawables.ic_sh
                "si" -> FlagDrawables.ic_si
                "sj" -> FlagDrawables.ic_sj
                "sk" -> FlagDrawables.ic_sk
                "sl" -> FlagDrawables.ic_sl
                "sm" -> FlagDrawables.ic_sm
                "sn" -> FlagDrawables.ic_sn
                "so" -> FlagDrawables.ic_so
                "sr" -> FlagDrawables.ic_sr
                "ss" -> FlagDrawables.ic_ss
                "st" -> FlagDrawables.ic_st
                "sv" -> FlagDrawables.ic_sv
                "sx" -> FlagDrawables.ic_sx
                "sy" -> FlagDrawables.ic_sy
                "sz" -> FlagDrawables.ic_sz
                "tc" -> FlagDrawables.ic_tc
                "td" -> FlagDrawables.ic_td
                "tf" -> FlagDrawables.ic_tf
                "tg" -> FlagDrawables.ic_tg
                "th" -> FlagDrawables.ic_th
                "tj" -> FlagDrawables.ic_tj
                "tk" -> FlagDrawables.ic_tk
                "tl" -> FlagDrawables.ic_tl
                "tm" -> FlagDrawables.ic_tm
                "tn" -> FlagDrawables.ic_tn
                "to" -> FlagDrawables.ic_to
                "tp" -> FlagDrawables.ic_tp
                "tr" -> FlagDrawables.ic_tr
                "tt" -> FlagDrawables.ic_tt
                "tv" -> FlagDrawables.ic_tv
                "tw" -> FlagDrawables.ic_tw
                "tz" -> FlagDrawables.ic_tz
                "ua" -> FlagDrawables.ic_ua
                "ug" -> FlagDrawables.ic_ug
                "us" -> FlagDrawables.ic_us
                "uy" -> FlagDrawables.ic_uy
                "uz" -> FlagDrawables.ic_uz
                "va" -> FlagDrawables.ic_va
                "vc" -> FlagDrawables.ic_vc
                "ve" -> FlagDrawables.ic_ve
                "vg" -> FlagDrawables.ic_vg
                "vi" -> FlagDrawables.ic_vi
                "vn" -> FlagDrawables.ic_vn
                "vu" -> FlagDrawables.ic_vu
                "wa" -> FlagDrawables.ic_wa
                "wf" -> FlagDrawables.ic_wf
                "ws" -> FlagDrawables.ic_ws
                "ye" -> FlagDrawables.ic_ye
                "yt" -> FlagDrawables.ic_yt
                "za" -> FlagDrawables.ic_za
                "zm" -> FlagDrawables.ic_zm
                "zr" -> FlagDrawables.ic_zr
                "zw" -> FlagDrawables.ic_zw
                "al" -> FlagDrawables.ic_al
                "am" -> FlagDrawables.ic_am
                "an" -> FlagDrawables.ic_an
                "ao" -> FlagDrawables.ic_ao
                "aq" -> FlagDrawables.ic_aq
                "ar" -> FlagDrawables.ic_ar
                "as" -> FlagDrawables.ic_as
                "at" -> FlagDrawables.ic_at
                "au" -> FlagDrawables.ic_au
                "bm" -> FlagDrawables.ic_bm
                "bn" -> FlagDrawables.ic_bn
                "bo" -> FlagDrawables.ic_bo
                "bq" -> FlagDrawables.ic_bq
                "br" -> FlagDrawables.ic_br
                "bs" -> FlagDrawables.ic_bs
                "bt" -> FlagDrawables.ic_bt
                "aw" -> FlagDrawables.ic_aw
                "ax" -> FlagDrawables.ic_ax
                "ba" -> FlagDrawables.ic_ba
                "ba" -> FlagDrawables.ic_ba
                "bb" -> FlagDrawables.ic_bb
                "cc" -> FlagDrawables.ic_cc
                "cd" -> FlagDrawables.ic_cd
                "ch" -> FlagDrawables.ic_ch
                "ci" -> FlagDrawables.ic_ci
                else -> FlagDrawables.ic_cn
            }
        }
    }
}
