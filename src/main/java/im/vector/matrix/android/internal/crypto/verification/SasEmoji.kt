/*
 * Maps a number from a SAS computation to one of the 64 emoji of the fixed list and its name,
 * picked by position in the list.
 */
package im.vector.matrix.android.internal.crypto.verification

import im.vector.matrix.android.api.session.crypto.verification.EmojiRepresentation

/**
 * The 64 emoji of the protocol's SAS, by number, with their names.
 */
private val SAS_EMOJI = listOf(
        "🐶" to "Dog", "🐱" to "Cat", "🦁" to "Lion", "🐎" to "Horse", "🦄" to "Unicorn", "🐷" to "Pig", "🐘" to "Elephant",
        "🐰" to "Rabbit", "🐼" to "Panda", "🐓" to "Rooster", "🐧" to "Penguin", "🐢" to "Turtle", "🐟" to "Fish",
        "🐙" to "Octopus", "🦋" to "Butterfly", "🌷" to "Flower", "🌳" to "Tree", "🌵" to "Cactus", "🍄" to "Mushroom",
        "🌏" to "Globe", "🌙" to "Moon", "☁️" to "Cloud", "🔥" to "Fire", "🍌" to "Banana", "🍎" to "Apple",
        "🍓" to "Strawberry", "🌽" to "Corn", "🍕" to "Pizza", "🎂" to "Cake", "❤️" to "Heart", "😀" to "Smiley",
        "🤖" to "Robot", "🎩" to "Hat", "👓" to "Glasses", "🔧" to "Spanner", "🎅" to "Santa", "👍" to "Thumbs Up",
        "☂️" to "Umbrella", "⌛" to "Hourglass", "⏰" to "Clock", "🎁" to "Gift", "💡" to "Light Bulb", "📕" to "Book",
        "✏️" to "Pencil", "📎" to "Paperclip", "✂️" to "Scissors", "🔒" to "Lock", "🔑" to "Key", "🔨" to "Hammer",
        "☎️" to "Telephone", "🏁" to "Flag", "🚂" to "Train", "🚲" to "Bicycle", "✈️" to "Aeroplane", "🚀" to "Rocket",
        "🏆" to "Trophy", "⚽" to "Ball", "🎸" to "Guitar", "🎺" to "Trumpet", "🔔" to "Bell", "⚓" to "Anchor",
        "🎧" to "Headphones", "📁" to "Folder", "📌" to "Pin"
)

/**
 * The code is reduced modulo 64 before the lookup, so any non-negative number works: 70 % 64 = 6
 * gives the seventh pair, Elephant. A negative code keeps its sign under Kotlin's %, gives a
 * negative index and makes the lookup throw.
 */
internal fun getEmojiForCode(code: Int): EmojiRepresentation = SAS_EMOJI[code % 64].let { EmojiRepresentation(it.first, it.second) }
