/*
 * Turns a pre-production editorial review response into display values for a vehicle overview. The
 * four price and release-date getters read firstContent and fall back to fixed labels or "N/A"
 * when any link of that chain is null. reviewText is rebuilt on every read. Each section becomes
 * either an HTML fragment or an empty string, firstLook is chosen only after the editorial
 * sections are known, and the fragments are joined in a fixed order and parsed into a Spanned.
 */
package com.quanemex.api.viewmodels

import android.text.Html
import android.text.Spanned
import com.quanemex.api.model.PreProdEditorialReviewResponse

/**
 * The response is a var and nothing is cached, so replacing it changes what every getter returns
 * on its next read.
 */
class PreProdCoreVehicleOverviewViewModel(var preProdEditorialReviewResponse: PreProdEditorialReviewResponse) {

    /**
     * Admits a misc section only when title and htmlContent are both non-null and neither equals
     * its placeholder value, "Title" or "text". Empty strings still pass, so a section with an
     * empty title produces an empty heading.
     */
    private fun isValidMiscellaneous(content: PreProdEditorialReviewResponse.PreProdEditorial20Review.PreProdEditorialHtmlContent): Boolean {
        return content.title != null && content.htmlContent != null
            && content.title != "Title"
            && content.htmlContent != "text"
    }

    val priceText: String
        get() {
            // Safe calls make a missing preProdEditorialReview20 or firstContent fall through to
            // the fallback instead of throwing; the same holds for the three getters below.
            val price = preProdEditorialReviewResponse.preProdEditorialReview20?.firstContent?.price
            return price ?: "N/A"
        }

    val priceTitle: String
        get() {
            val priceTitle = preProdEditorialReviewResponse.preProdEditorialReview20?.firstContent?.priceTitle
            return priceTitle ?: "Price"
        }

    val releaseDateText: String
        get() {
            val releaseDate = preProdEditorialReviewResponse.preProdEditorialReview20?.firstContent?.releaseDate
            return releaseDate ?: "N/A"
        }

    val releaseDateTitle: String
        get() {
            val releaseDateTitle = preProdEditorialReviewResponse.preProdEditorialReview20?.firstContent?.releaseDateTitle
            return releaseDateTitle ?: "Release Date"
        }

    /**
     * Returns HTML formatted text of filled out sections concatenated together.
     */
    val reviewText: Spanned
        get() {
            // Every section starts as an empty string, so an absent section appends nothing and
            // the firstLook check below can test it with isEmpty.
            val sb = StringBuilder()
            var bulletContainer = ""
            var pros = ""
            var cons = ""
            var recommend = ""
            var modelFeatures = ""
            var whatIsIt = ""
            var whyDoesItMatter = ""
            var whatDoesItCompete = ""
            var miscellaneous1 = ""
            var miscellaneous2 = ""
            var miscellaneous3 = ""
            var miscellaneous4 = ""
            var quanemexSays = ""
            var firstLook = ""

            // Only non-null bullets are wrapped, in order 1 to 4, each with a space after the
            // opening tag. For example, bullet1 "A" and bullet3 "B" give "<li> A</li><li> B</li>".
            val bulletList = mutableListOf<String>()
            val bullets = preProdEditorialReviewResponse.preProdEditorialReview20?.bullets
            if (bullets != null) {
                bullets.bullet1?.let {
                    bulletList.add("<li> $it</li>")
                }
                bullets.bullet2?.let {
                    bulletList.add("<li> $it</li>")
                }
                bullets.bullet3?.let {
                    bulletList.add("<li> $it</li>")
                }
                bullets.bullet4?.let {
                    bulletList.add("<li> $it</li>")
                }

                val bulletBody = bulletList.joinToString(separator = "")
                // The bullet block is emitted only when at least one bullet exists and bulletTitle
                // is non-empty. With a null or empty title, all the bullets are dropped.
                if (bulletBody.isNotEmpty()) {
                    val title = bullets.bulletTitle ?: ""
                    if (title.isNotEmpty()) {
                        bulletContainer = "<h1>${bullets.bulletTitle}</h1>" + "<ul>$bulletBody</ul>"
                    }
                }
            }

            val pros1 =
                preProdEditorialReviewResponse.preProdEditorialReview20?.review?.pros
            if (pros1?.isNotEmpty() == true) {
                pros1.joinToString(prefix = "<li>", postfix = "</li>")
                // For pros ["Quiet", "Roomy"] this gives
                // "<h1>Pros</h1><ul><li>Quiet</li><li>Roomy</li></ul>". A null or empty list
                // leaves pros empty.
                val prosList = pros1.map { "<li>$it</li>" }.joinToString(separator = "")
                pros = "<h1>Pros</h1>" + "<ul>$prosList</ul>"
            }

            val cons1 = preProdEditorialReviewResponse.preProdEditorialReview20?.review?.cons
            if (cons1?.isNotEmpty() == true) {
                // Built the same way as pros, under a Cons heading.
                val consList = cons1.map { "<li>$it</li>" }.joinToString(separator = "")
                cons = "<h1>Cons</h1>" + "<ul>$consList</ul>"
            }

            val summary =
                preProdEditorialReviewResponse.preProdEditorialReview20?.review?.summary
            if (summary != null && summary.isNotEmpty()) {
                // The summary is used as is, with no heading, so any markup it carries goes
                // straight into the parsed output.
                recommend = summary
            }

            val weRecommend =
                preProdEditorialReviewResponse.preProdEditorialReview20?.review?.weRecommend
            if (weRecommend != null && weRecommend.isNotEmpty()) {
                // modelFeatures collects two parts: this recommendation paragraph, then the trim
                // features appended with +=. Trims therefore still appear when weRecommend is
                // missing.
                modelFeatures = "<h1>Which model does Quanemex recommend?</h1><p>$weRecommend</p>"
            }

            val trimFeatures =
                preProdEditorialReviewResponse.preProdEditorialReview20?.review?.trimFeatures
            if (trimFeatures != null && trimFeatures.isNotEmpty()) {
                modelFeatures += "<h1>Models</h1>$trimFeatures"
            }

            // The three fixed editorial sections share one rule: the section object and its
            // htmlContent must be non-null and the content non-empty. The content is then inserted
            // as HTML after a fixed heading.
            val whatIsIt1 = preProdEditorialReviewResponse.preProdEditorialReview20?.whatIsIt
            if (whatIsIt1 != null) {
                whatIsIt1.htmlContent?.let {
                    if (it.isNotEmpty()) {
                        whatIsIt = "<h1>What is it?</h1>$it"
                    }
                }
            }

            val whyDoesItMatter1 =
                preProdEditorialReviewResponse.preProdEditorialReview20?.whyDoesItMatter
            if (whyDoesItMatter1 != null) {
                whyDoesItMatter1.htmlContent?.let {
                    if (it.isNotEmpty()) {
                        whyDoesItMatter = "<h1>Why does it matter?</h1>$it"
                    }
                }
            }

            val whatDoesItCompeteWith1 =
                preProdEditorialReviewResponse.preProdEditorialReview20?.whatDoesItCompeteWith
            if (whatDoesItCompeteWith1 != null) {
                whatDoesItCompeteWith1.htmlContent?.let {
                    if (it.isNotEmpty()) {
                        whatDoesItCompete = "<h1>What does it compete with?</h1>$it"
                    }
                }
            }

            // Each misc section uses its own title as the heading. Both values are non-null here
            // because isValidMiscellaneous has already checked them.
            val miscellaneousSection1 = preProdEditorialReviewResponse.preProdEditorialReview20?.misc1
            if (miscellaneousSection1 != null && isValidMiscellaneous(miscellaneousSection1)) {
                val miscellaneousTitle = miscellaneousSection1.title
                val miscellaneousContent = miscellaneousSection1.htmlContent
                miscellaneous1 = """<h1>$miscellaneousTitle</h1>$miscellaneousContent"""
            }

            val miscellaneousSection2 = preProdEditorialReviewResponse.preProdEditorialReview20?.misc2
            if (miscellaneousSection2 != null && isValidMiscellaneous(miscellaneousSection2)) {
                val miscellaneousTitle = miscellaneousSection2.title
                val miscellaneousContent = miscellaneousSection2.htmlContent
                miscellaneous2 = """<h1>$miscellaneousTitle</h1>$miscellaneousContent"""
            }

            val miscellaneousSection3 = preProdEditorialReviewResponse.preProdEditorialReview20?.misc3
            if (miscellaneousSection3 != null && isValidMiscellaneous(miscellaneousSection3)) {
                val miscellaneousTitle = miscellaneousSection3.title
                val miscellaneousContent = miscellaneousSection3.htmlContent
                miscellaneous3 = """<h1>$miscellaneousTitle</h1>$miscellaneousContent"""
            }

            val miscellaneousSection4 = preProdEditorialReviewResponse.preProdEditorialReview20?.misc4
            if (miscellaneousSection4 != null && isValidMiscellaneous(miscellaneousSection4)) {
                val miscellaneousTitle = miscellaneousSection4.title
                val miscellaneousContent = miscellaneousSection4.htmlContent
                miscellaneous4 = """<h1>$miscellaneousTitle</h1>$miscellaneousContent"""
            }

            // Follows the same rule as whatIsIt, under its own heading. It also counts toward the
            // sections that suppress firstLook.
            val quanemexSays1 = preProdEditorialReviewResponse.preProdEditorialReview20?.quanemexSays
            if (quanemexSays1 != null) {
                quanemexSays1.htmlContent?.let {
                    if (it.isNotEmpty()) {
                        quanemexSays = "<h1>Quanemex says</h1>$it"
                    }
                }
            }

            // First look is only used when none of the editorial sections are filled out
            val firstLookContent =
                preProdEditorialReviewResponse.preProdEditorialReview20?.firstLook?.htmlContent
            // A non-null firstLook is used as is, even when empty. It is kept only if all eight
            // sections from whatIsIt to quanemexSays are empty. Bullets, pros, cons, summary and
            // model features never suppress it.
            if (firstLookContent != null) {
                if (whatIsIt.isEmpty() && whyDoesItMatter.isEmpty() && whatDoesItCompete.isEmpty() && miscellaneous1.isEmpty() && miscellaneous2.isEmpty()
                    && miscellaneous3.isEmpty() && miscellaneous4.isEmpty() && quanemexSays.isEmpty()
                ) {
                    firstLook = firstLookContent
                }
            }

            // The append order fixes the layout: bullets, pros, cons, summary, model features,
            // first look, then the editorial sections. Reordering these appends changes only
            // placement, since firstLook was already decided above.
            sb.append(bulletContainer)
            sb.append(pros)
            sb.append(cons)
            sb.append(recommend)
            sb.append(modelFeatures)
            sb.append(firstLook)
            sb.append(whatIsIt)
            sb.append(whyDoesItMatter)
            sb.append(whatDoesItCompete)
            sb.append(miscellaneous1)
            sb.append(miscellaneous2)
            sb.append(miscellaneous3)
            sb.append(miscellaneous4)
            sb.append(quanemexSays)

            // The single-argument Html.fromHtml parses the joined string into styled text. When
            // every section is empty, the result is an empty Spanned.
            return Html.fromHtml(sb.toString())
        }
}
