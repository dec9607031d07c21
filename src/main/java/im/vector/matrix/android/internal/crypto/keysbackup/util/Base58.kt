package im.vector.matrix.android.internal.crypto.keysbackup.util

import java.math.BigInteger

private const val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
private val BASE = BigInteger.valueOf(58)

/** Base58 (Bitcoin alphabet): leading zero bytes become leading '1's. */
fun base58encode(input: ByteArray): String {
    var value = BigInteger(1, input)
    val out = StringBuilder()
    while (value > BigInteger.ZERO) {
        val (quotient, remainder) = value.divideAndRemainder(BASE)
        out.append(ALPHABET[remainder.toInt()])
        value = quotient
    }
    input.takeWhile { it.toInt() == 0 }.forEach { _ -> out.append(ALPHABET[0]) }
    return out.reverse().toString()
}

/** The bytes of a Base58 string; an empty array when it holds a character outside the alphabet. */
fun base58decode(input: String): ByteArray {
    var value = BigInteger.ZERO
    for (c in input) {
        val digit = ALPHABET.indexOf(c)
        if (digit < 0) return ByteArray(0)
        value = value.multiply(BASE).add(BigInteger.valueOf(digit.toLong()))
    }
    val bytes = value.toByteArray().let { if (it.size > 1 && it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
    val leadingZeros = input.takeWhile { it == ALPHABET[0] }.length
    return ByteArray(leadingZeros) + if (value == BigInteger.ZERO) ByteArray(0) else bytes
}
