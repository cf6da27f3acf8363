/*
 * Splits text into paragraphs and tokens, then wraps one paragraph's tokens into lines that fit a
 * pixel width, hyphenating long Latin words at vowels. paragraphList drops carriage returns,
 * splits on newlines and turns each non-empty paragraph into a token list through getWordList.
 * getLineList takes one such list, a width and a TextPaint, and measures each candidate line with
 * StaticLayout.getDesiredWidth. The companion shares mLineCount: paragraphList resets it to zero
 * and each getLineList call adds its own line count, so getLineCount totals the lines wrapped
 * since the last paragraphList call.
 */
package com.quanetia.biocv.lib_common.utils

import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class TextUtil {

    companion object{
        /**
         * Only lowercase vowels are listed, so an uppercase vowel is never used as a hyphenation
         * point.
         */
        private val vowel = arrayOf("a", "e", "i", "o", "u")
        private val vowels: List<String> = listOf(*vowel)
        private const val BLANK = " "
        /**
         * Shared, mutable running total read by getLineCount; it is not reset by getLineList, only
         * by paragraphList.
         */
        private var mLineCount = 0

        fun paragraphList(text: String): ArrayList<List<String>> {
            val lineLists = ArrayList<List<String>>()
            // Drops every carriage return, so "\r\n" endings split on the following "\n" like
            // plain newlines.
            val newText = text.replace("\\r".toRegex(), "")
            mLineCount = 0
            for (oneParagraph in newText.split("\n").toTypedArray()) {
                if (oneParagraph.isNotEmpty()) {
                    val wordsList: List<String> = getWordList(oneParagraph)
                    lineLists.add(wordsList)
                }
            }
            return lineLists
        }

        @Synchronized
        fun getLineList(mViewWidth: Int, frontList: List<String>, paint: TextPaint): List<List<String>> {
            val lineLists = ArrayList<List<String>>()
            val lineList = ArrayList<String>()
            val lineSb = StringBuilder()
            // Holds the word that overflowed the previous line, or the remainder after a hyphen
            // split; it is written at the start of the next line on the following iteration.
            var lastWord = ""
            for (i in frontList.indices) {
                val word = frontList[i]
                if (!TextUtils.isEmpty(lastWord)) {
                    lineSb.append(lastWord)
                    lineList.add(lastWord)
                    if (!isCN(lastWord)) lineSb.append(BLANK)
                    lastWord = ""
                }
                // A blank follows a Latin word only when the next token is also Latin, so
                // multibyte tokens sit directly against their neighbours.
                if (isCN(word)) lineSb.append(word) else {
                    if (i + 1 < frontList.size) {
                        val nextWord = frontList[i + 1]
                        if (isCN(nextWord)) {
                            lineSb.append(word)
                        } else {
                            lineSb.append(word).append(BLANK)
                        }
                    } else {
                        lineSb.append(word)
                    }
                }
                lineList.add(word)
                if (StaticLayout.getDesiredWidth(lineSb.toString(), paint) > mViewWidth) {
                    lastWord = lineList[lineList.size - 1]
                    lineList.removeAt(lineList.size - 1)
                    // A multibyte token is never split: the line closes and the whole token moves
                    // to the next line through lastWord.
                    if (isCN(lastWord)) {
                        addLines(lineLists, lineList)
                    } else {
                        // Rebuilds the line without the overflowing word and without the blank
                        // written after it. For example, with "ab cd " and "cd" overflowing before
                        // a Latin token, the length 6 − 2 − 1 = 3 keeps "ab ". A single blank is
                        // then appended before the word is probed one character at a time.
                        val tempText = lineSb.substring(0, lineSb.length - lastWord.length - if (i + 1 < frontList.size && !isCN(frontList[i + 1])) 1 else 0)
                        lineSb.delete(0, lineSb.toString().length)
                        lineSb.append(tempText).append(BLANK)
                        val len = lastWord.length
                        // Words of three characters or fewer are never hyphenated and move whole
                        // to the next line.
                        if (len > 3) {
                            var charIndex = 0
                            // 提前结束时保留 lastWord，留给下一行处理
                            var isReturn = false
                            while (charIndex < len) {
                                val charIndexPlusOne = charIndex + 1
                                val nextChar = lastWord[charIndex].toString()
                                lineSb.append(nextChar)
                                if (vowels.contains(nextChar)) {
                                    // When the vowel is the word's last character, the line closes
                                    // and the whole word is carried.
                                    if (charIndexPlusOne >= len) {
                                        addLines(lineLists, lineList)
                                        isReturn = true
                                        break
                                    }
                                    lineSb.append(lastWord[charIndexPlusOne].toString())
                                    if (StaticLayout.getDesiredWidth(lineSb.toString(), paint) > mViewWidth) {
                                        // When the vowel and the character after it
                                        // overflow, the split is made before the vowel. For
                                        // example, overflowing at charIndex 4 of "computer" puts
                                        // "comp-" on this line and carries "uter".
                                        if (charIndex > 2 && charIndex <= len - 2) {
                                            val newLineText = lastWord.substring(0, charIndex)
                                            lineList.add("$newLineText-")
                                            addLines(lineLists, lineList)
                                            lastWord = lastWord.substring(charIndex, len)
                                        } else {
                                            addLines(lineLists, lineList)
                                        }
                                        isReturn = true
                                        break
                                    }
                                    charIndex = charIndexPlusOne
                                }
                                if (StaticLayout.getDesiredWidth(lineSb.toString(), paint) > mViewWidth) {
                                    // A split needs a prefix of at least three characters and a
                                    // remainder of at least two. For example, "keyboard" (length
                                    // 8) overflowing at charIndex 5 gives "keybo-" on this line
                                    // and carries "ard". Otherwise the whole word is carried.
                                    if (charIndex > 2 && charIndex <= len - 2) {
                                        val newLineText = lastWord.substring(0, charIndex)
                                        lineList.add("$newLineText-")
                                        addLines(lineLists, lineList)
                                        lastWord = lastWord.substring(charIndex, len)
                                    } else {
                                        addLines(lineLists, lineList)
                                    }
                                    isReturn = true
                                    break
                                }
                                charIndex++
                            }
                            // The whole word fit after the rebuild, so it ends this line and
                            // nothing is carried.
                            if (!isReturn) {
                                lineList.add(lastWord)
                                addLines(lineLists, lineList)
                                lastWord = ""
                            }
                        } else {
                            addLines(lineLists, lineList)
                        }
                    }
                    lineSb.delete(0, lineSb.toString().length)
                }
                // Flushes the partial line after the last token; a word still held in lastWord is
                // handled after the loop instead.
                if (lineList.size > 0 && i == frontList.size - 1) {
                    addLines(lineLists, lineList)
                }
            }
            // Emits a carried word or hyphen remainder as its own final line.
            if (!TextUtils.isEmpty(lastWord)) {
                lineList.add(lastWord)
                addLines(lineLists, lineList)
            }
            mLineCount += lineLists.size
            return lineLists
        }

        fun getLineCount(): Int {
            return mLineCount
        }

        /**
         * Splits at punctuation and around multibyte characters only. Spaces are not separators,
         * so runs of Latin text stay in one token up to the next punctuation mark. For example,
         * "你好，world." gives ["你", "好，", "world."].
         */
        @Synchronized
        private fun getWordList(text: String?): List<String> {
            val wordList: MutableList<String> = ArrayList()
            if (TextUtils.isEmpty(text)) return wordList
            val wordSb = StringBuilder()
            for (element in text!!) {
                val str = element.toString()
                if (checkIsSymbol(str)) {
                    val isEmpty = wordSb.isEmpty()
                    wordSb.append(str)
                    // Punctuation that opens a token stays in the buffer and joins the following
                    // characters instead of becoming a token of its own.
                    if (isEmpty) continue
                    wordList.add(wordSb.toString())
                    wordSb.delete(0, wordSb.length)
                } else {
                    // A buffered multibyte character is emitted before the next character is
                    // added, so each such character becomes its own token.
                    if (isCN(wordSb.toString())) {
                        wordList.add(wordSb.toString())
                        wordSb.delete(0, wordSb.length)
                    }
                    wordSb.append(str)
                }
            }
            if (wordSb.isNotEmpty()) {
                wordList.add(wordSb.toString())
                wordSb.delete(0, wordSb.length)
            }
            return wordList
        }

        private fun checkIsSymbol(content: String): Boolean {//判断是否是符号
            //判断标点符号
            val newContent = content.replace("\\p{P}".toRegex(), "")
            //如果标点符号属长度发生变化，则表明该字符是符号字符
            return content.length != newContent.length
        }

        /**
         * Any non-ASCII character counts, not only Chinese; an empty string gives false because
         * both counts are zero.
         */
        private fun isCN(str: String?): Boolean {
            //UTF-8字节数与字符数不同，即含多字节字符（如中文）
            return try {

                val bytes: ByteArray? = str?.toByteArray(Charset.forName("UTF-8"))
                val size: Int? = bytes?.size
                // For a null input both sides are null and compare equal, so the result is false.
                if (size != str?.length){
                    true
                }else{
                    false
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Stores a copy because lineList is a reused buffer that is cleared straight afterwards.
         */
        private fun addLines(lineLists: MutableList<List<String>>?, lineList: MutableList<String>?) {
            if (lineLists != null && lineList != null) {
                lineLists.add(ArrayList<String>(lineList))
                lineList.clear()
            }

        }
    }

}
